/*
 * Collects the two components a ViewModelComponentImpl needs and builds one on request. The two
 * setters exist only to satisfy ViewModelComponentBuilder and keep nothing.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactoryBuilder implements ViewModelComponentBuilder {
    public final AppProviderModule singletonComponent;
    public final UniformUpdate activityRetainedComponent;

    public ViewModelFactoryBuilder(AppProviderModule singletonComponent, UniformUpdate activityRetainedComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns this without storing the handle, so the built component depends only on the two
     * constructor arguments.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The lifecycle argument is dropped the same way; returning this keeps chained calls
        // working.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
