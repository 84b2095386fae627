package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component as the services see it: the injector of each of them.
 */
public abstract class ServiceInjectorBase implements ServiceComponent, GeneratedComponent,
        app.download.AssetDownloadServiceInjector {
}
