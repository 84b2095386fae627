/*
 * Hands out one DelegatingLogger per name, created on first request under the instance lock, and
 * every logger shares this context's event queue. nopFallback is read only at creation, so
 * changing it affects only loggers created afterwards.
 */
package app.logging;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import s00.ILoggerFactory;
import s00.a_2;
import app.model.b_2;

public final class LoggerContext implements ILoggerFactory
{
    public boolean nopFallback;
    public final HashMap loggerMap;
    public final LinkedBlockingQueue<b_2> eventQueue;

    public LoggerContext()
    {
        nopFallback = false;
        loggerMap = new HashMap();
        eventQueue = new LinkedBlockingQueue<b_2>();
    }

    @Override
    public final synchronized a_2 getLogger(final String s)
    {
        DelegatingLogger dl = (DelegatingLogger)loggerMap.get(s);
        if (dl == null)
        {
            dl = new DelegatingLogger(s, eventQueue, nopFallback);
            loggerMap.put(s, dl);
        }
        return dl;
    }
}
