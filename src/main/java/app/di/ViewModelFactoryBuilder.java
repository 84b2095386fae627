package app.di;

import builders.ViewModelComponentBuilder;

/**
 * Stores the singleton and activity-retained components as given and adds no state of its own.
 */
public final class ViewModelFactoryBuilder implements ViewModelComponentBuilder {
    public final AppProviderModule singletonComponent;
    public final UniformUpdate activityRetainedComponent;

    public ViewModelFactoryBuilder(AppProviderModule singletonComponent, UniformUpdate activityRetainedComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
