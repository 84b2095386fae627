/*
 * Per-name logger that forwards each logging call to whichever target resolveLogger picks at call
 * time. That target is an override once one is set, NopLogger when the logger was created silent,
 * or else a lazily built n_2 over the event queue. Because the choice is made on every call,
 * setting overrideLogger later also redirects instances obtained earlier. Identity depends on the
 * name alone.
 */
package app.logging;

import gp.n_2;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import s00.a_2;

public final class DelegatingLogger implements a_2
{
    /**
     * Volatile so that an override set on one thread is seen by logging calls on other threads. An
     * override takes precedence over the silent flag.
     */
    public volatile a_2 overrideLogger;
    /**
     * Null until hasLogMethod first runs, after which it holds that call's cached answer.
     */
    public Boolean logMethodChecked;
    public Method logMethod;
    public n_2 fallbackLogger;
    public final String name;
    /**
     * Passed to the fallback n_2 when it is built.
     */
    public final Queue<t00.b_2> eventQueue;
    public final boolean silent;

    public DelegatingLogger(final String s, final LinkedBlockingQueue eventQueue, final boolean silent)
    {
        name = s;
        this.eventQueue = eventQueue;
        this.silent = silent;
    }

    public final boolean a()
    {
        return resolveLogger().a();
    }

    public final void b(final String s)
    {
        resolveLogger().b(s);
    }

    public final void c(final String s, final Object... array)
    {
        resolveLogger().c(s, array);
    }

    public final void d(final String s, final Object... array)
    {
        resolveLogger().d(s, array);
    }

    public final void e(final Object o, final Object o2, final String s)
    {
        resolveLogger().e(o, o2, s);
    }

    /**
     * Equality and hashCode use only the name, which matches LoggerContext keeping one logger per
     * name.
     */
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || DelegatingLogger.class != o.getClass())
        {
            return false;
        }
        if (!name.equals(((DelegatingLogger)o).name))
        {
            return false;
        }
        return true;
    }

    public final void f(final String s, final Object o, final String s2)
    {
        resolveLogger().f(s, o, s2);
    }

    public final void g(final String s, final Serializable o, final String s2)
    {
        resolveLogger().g(s, o, s2);
    }

    public final String getName()
    {
        return name;
    }

    public final void h(final Object o, final String s)
    {
        resolveLogger().h(o, s);
    }

    public final int hashCode()
    {
        return name.hashCode();
    }

    public final void i(final String s, final Throwable t)
    {
        resolveLogger().i(s, t);
    }

    public final void j(final Object o, final String s)
    {
        resolveLogger().j(o, s);
    }

    public final void k(final String s)
    {
        resolveLogger().k(s);
    }

    public final void l(final String s, final Object o, final String s2)
    {
        resolveLogger().l(s, o, s2);
    }

    public final void m(final Object... array)
    {
        resolveLogger().m(array);
    }

    public final void n(final String s)
    {
        resolveLogger().n(s);
    }

    public final void o(final String s)
    {
        resolveLogger().o(s);
    }

    public final void p(final Object o, final String s)
    {
        resolveLogger().p(o, s);
    }

    public final a_2 resolveLogger()
    {
        if (overrideLogger != null)
        {
            return overrideLogger;
        }
        if (silent)
        {
            return NopLogger.INSTANCE;
        }
        // The fallback is built on first need and reused by later calls while no override is set.
        if (fallbackLogger == null)
        {
            this.fallbackLogger = new n_2(this, this.eventQueue);
        }
        return this.fallbackLogger;
    }

    public final boolean hasLogMethod()
    {
        // overrideLogger must be non-null here. The reflective lookup for a public log(t00.a_2)
        // method runs once and its result is cached, so a later change of override is not
        // rechecked.
        if (logMethodChecked != null)
        {
            return logMethodChecked;
        }
        try
        {
            logMethod = overrideLogger.getClass().getMethod("log", new Class[]{t00.a_2.class});
            logMethodChecked = true;
        }
        catch (NoSuchMethodException ex)
        {
            logMethodChecked = false;
        }
        return logMethodChecked;
    }
}
