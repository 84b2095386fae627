/*
 * Static helpers that write diagnostics to System.err: reportInfo adds an "SLF4J: " prefix, and
 * reportError prints the message, a marker line and the stack trace.
 */
package app.logging;

public final class LoggerReporter
{
    public static CallerClassSecurityManager callerResolver = null;
    public static boolean initialized = false;

    public static final void reportInfo(final String s)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("SLF4J: ");
        sb.append(s);
        System.err.println(sb.toString());
    }

    public static final void reportError(final String s, final Throwable t)
    {
        System.err.println(s);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }

    /**
     * Widens SecurityManager's protected getClassContext, which returns the classes on the current
     * call stack, to public.
     */
    public static final class CallerClassSecurityManager extends SecurityManager
    {
        public final Class<?>[] getClassContext()
        {
            return super.getClassContext();
        }
    }
}
