/*
 * Shared do-nothing logger: every logging method returns at once, a() reports false, and the name
 * is NOP. DelegatingLogger returns INSTANCE in place of its fallback when it was built silent.
 */
package app.logging;

import java.io.Serializable;

public final class NopLogger extends BaseLogger
{
    /**
     * Built once in the static initializer below, so all callers share one instance.
     */
    public static final NopLogger INSTANCE;

    private static final long serialVersionUID = -517220405410904473L;

    /**
     * Returns false in every case.
     */
    public final boolean a()
    {
        return false;
    }

    public final void b(final String s)
    {
    }

    public final void c(final String s, final Object... array)
    {
    }

    public final void d(final String s, final Object... array)
    {
    }

    public final void e(final Object o, final Object o2, final String s)
    {
    }

    public final void f(final String s, final Object o, final String s2)
    {
    }

    public final void g(final String s, final Serializable s2, final String s3)
    {
    }

    /**
     * Through NamedLogger.readResolve, a deserialized copy passes this name to b_2.e.
     */
    public final String getName()
    {
        return "NOP";
    }

    public final void h(final Object o, final String s)
    {
    }

    public final void i(final String s, final Throwable t)
    {
    }

    public final void j(final Object o, final String s)
    {
    }

    public final void k(final String s)
    {
    }

    public final void l(final String s, final Object o, final String s2)
    {
    }

    public final void m(final Object... array)
    {
    }

    public final void n(final String s)
    {
    }

    public final void o(final String s)
    {
    }

    public final void p(final Object o, final String s)
    {
    }

    static
    {
        INSTANCE = new NopLogger();
    }
}
