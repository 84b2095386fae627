package app.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.tr_2;

import app.tapjoy.BackgroundExecutor;
import app.tapjoy.Logger2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

/**
 * Helper object to track the activity lifecycle state. Used to invoke the session start and end
 * hooks as activities become visible or all of them are stopped.
 */
public final class ActivityTracker {
    public final static ActivityTracker instance = new ActivityTracker();
    public Application application;
    public LifecycleCallbacks callbacks;
    /**
     * The same set instance is handed to LifecycleCallbacks, so entries added here at bootstrap
     * count toward the session start and end checks made there.
     */
    public final HashSet<String> activityKeys = new HashSet<String>();

    /**
     * Returns a String key for the activity based on its class and identity hash code.
     */
    public static String activityKey(Activity activity) {
        // Identity hash rather than equals/hashCode keeps two live instances of one class apart,
        // e.g. "MainActivity@12345" and "MainActivity@67890".
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

    /**
     * Starts the activity state tracker using the given Context. If the Context
     * is null, does nothing. If the Context is an Application instance, uses it
     * directly. Otherwise, does some reflection to retrieve the actual
     * Application instance. That lookup is posted as a task and the caller
     * blocks until it has finished.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }

        instance.startInternal(context.getApplicationContext());
    }

    /**
     * Starts the instance. See {@link #start(Context)} for details.
     */
    private void startInternal(Context context) {
        // The Application is resolved only once. Later calls still reach the synchronized block,
        // which registers callbacks only once.
        if (application == null) {
            try {
                // this should be the common path to defer loading reflection
                if (context instanceof Application) {
                    application = (Application) context;
                } else {
                    // The latch has a count of 1 and ApplicationFetcher releases it in a finally
                    // block, so await returns even when reflection fails.
                    final CountDownLatch latch = new CountDownLatch(1);
                    BackgroundExecutor.post(new ApplicationFetcher(this, latch));
                    latch.await();
                }
            } catch (Exception e) {
                Logger2.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            }

            // Nothing is registered if no Application was found, so a later start call tries
            // again.
            if (application == null) {
                return;
            }
        }

        // Guards against two threads both seeing null callbacks and registering twice.
        synchronized (this) {
            if (callbacks == null) {
                // bootstrap an initial entry for the current activity, if present
                final Activity activity = ActivityState.currentActivity();
                if (activity != null) {
                    // Seeding the current activity lets its later onActivityStopped bring the set
                    // back to empty and end the session.
                    activityKeys.add(activityKey(activity));
                }

                callbacks = new LifecycleCallbacks(activityKeys);
                application.registerActivityLifecycleCallbacks(callbacks);

                // start the session immediately
                final SessionManager session = SessionManager.instance;
                // An activity started before registration fires no onActivityStarted, so the
                // session is started here directly.
                if (session.isEnabled("startSession") && session.isReady()) {
                    final SessionListener listener = tr_2.a_5;
                    if (listener != null) {
                        listener.startSession();
                    }
                }
            }
        }
    }

    /**
     * The OS-level lifecycle callbacks registered in {@link #startInternal(Context)}.
     */
    public final static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final HashSet activityKeys;

        public LifecycleCallbacks(HashSet activityKeys) {
            this.activityKeys = activityKeys;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // no-op
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // no-op
        }

        @Override
        public void onActivityStarted(Activity activity) {
            final String activityKey = activityKey(activity);
            activityKeys.add(activityKey);

            // Only the change from zero to one started activity starts a session. Starting the
            // same instance again adds a duplicate key and leaves the size unchanged.
            if (activityKeys.size() == 1) {
                final SessionManager session = SessionManager.instance;
                if (session.isEnabled("startSession") && session.isReady()) {
                    final SessionListener listener = tr_2.a_5;
                    if (listener != null) {
                        listener.startSession();
                    }
                }
            }

            // A weak reference keeps this tracker from holding a stopped activity in memory.
            ActivityState.current.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            final String activityKey = activityKey(activity);
            // Removing a key that was never added does nothing, so the size check below still
            // runs.
            activityKeys.remove(activityKey);
            final int result = activityKeys.size();

            // The session ends only when no started activity remains, and only if the end task is
            // still pending.
            if (result <= 0) {
                final SessionManager session = SessionManager.instance;
                if (session.isEnabled("endSession")) {
                    final EndSessionTask task = session.endSessionTask;
                    if (task.pending.get()) {
                        task.action.run();
                    }
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // no-op
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // no-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // no-op
        }

    }

    /**
     * Looks up the current Application through ActivityThread and releases the latch when done.
     */
    public static final class ApplicationFetcher implements Runnable {
        public final ActivityTracker tracker;
        public final CountDownLatch latch;

        public ApplicationFetcher(ActivityTracker tracker, CountDownLatch latch) {
            this.tracker = tracker;
            this.latch = latch;
        }

        @Override
        public void run() {
            try {
                final Class<?> threadClass = Class.forName("android.app.ActivityThread");
                final Method m = threadClass.getMethod("currentApplication");
                // currentApplication is static, so there is no receiver and no arguments.
                tracker.application = (Application) m.invoke(null, null);
            } catch (Exception e) {
                Logger2.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            } finally {
                // Counting down in finally means start never blocks forever when the lookup
                // throws.
                latch.countDown();
            }
        }
    }
}
