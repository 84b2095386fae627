package app.metrics;

import android.opengl.GLSurfaceView;

import util.BoundedCache;

/**
 * Poster that queues GLSurfaceView events, so work runs on the GLSurfaceView's render thread.
 */
public final class GlSurfaceRunner {
    /**
     * Holds the GLSurfaceView instance if it exists.
     */
    public static final BoundedCache viewRef;

    public static final BoundedCache pool;

    /**
     * Poster for instances.
     */
    public static final GlEventPoster poster;

    static {
        viewRef = new BoundedCache(5);
        pool = new BoundedCache(5);
        poster = new GlEventPoster();
    }

    /**
     * EventPoster implementation that takes the GLSurfaceView from {@link #viewRef} and queues the
     * given runnable using its queueEvent() method.
     */
    public static final class GlEventPoster implements EventPoster {
        @Override
        public boolean post(Runnable runnable) {
            // No view may be held. In that case nothing is queued.
            final GLSurfaceView surfaceView = (GLSurfaceView) viewRef.get();

            if (surfaceView != null) {
                surfaceView.queueEvent(runnable);
                return true;
            }

            // false tells the caller the runnable was not queued and will not run from this
            // poster.
            return false;
        }
    }
}
