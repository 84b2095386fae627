/*
 * Implements the activity-retained component. It holds the singleton component, the saved-state
 * holder and one RetainedLifecycleImpl created along with it. activityComponentBuilder hands out a
 * new builder each time, and its build() creates a ConnectListener for the given activity. That
 * ConnectListener receives this retained component, so view models built for that activity are
 * given it too. Hilt reads getActivityRetainedLifecycle through the lifecycle entry point to
 * dispatch cleared callbacks.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: one per activity across configuration changes. It builds the
 * activity component and keeps the lifecycle whose cleared callbacks run when the activity
 * finishes for good.
 */
public final class UniformUpdate implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppProviderModule singletonComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created once per retained component, so every call to getActivityRetainedLifecycle returns
     * the same object.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public UniformUpdate(AppProviderModule singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // activity(...) must be called before build(); otherwise the ConnectListener
                // receives a null activity.
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build creates a new activity component, and every one refers back to this
                // retained component.
                return new ConnectListener(singletonComponent, UniformUpdate.this, activity);
            }
        };
    }
}
