/*
 * Gives NamedLogger subclasses a toString of the form ClassName(name); for example, NopLogger
 * yields app.logging.NopLogger(NOP).
 */
package app.logging;

public abstract class BaseLogger extends NamedLogger
{
    private static final long serialVersionUID = 9044267456635152283L;

    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append(getClass().getName());
        sb.append("(");
        sb.append(getName());
        sb.append(")");
        return sb.toString();
    }
}
