/*
 * Collects the saved-state holder and creates a UniformUpdate over the singleton component.
 * savedStateHandleHolder must be set before build(); otherwise the retained component receives
 * null.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component, which lives in a ViewModel of the activity and so
 * survives configuration changes.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppProviderModule singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppProviderModule singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        // Returns the same builder, so the call can be chained straight into build().
        return this;
    }

    @Override
    public UniformUpdate build() {
        return new UniformUpdate(singletonComponent, savedStateHandleHolder);
    }
}
