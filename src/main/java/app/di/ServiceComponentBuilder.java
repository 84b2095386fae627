/*
 * Builds the service component for Hilt. service() stores the service and returns the builder for
 * chaining, and build() returns a new AssetDownloadServiceInjector made from the singleton
 * component.
 */
package app.di;

import android.app.Service;

/**
 * Builds the service component, which injects the app's services from the singleton component.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppProviderModule singletonComponent;
    public Service service;

    public ServiceComponentBuilder(AppProviderModule singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceInjectorBase build() {
        return new AssetDownloadServiceInjector(singletonComponent);
    }
}
