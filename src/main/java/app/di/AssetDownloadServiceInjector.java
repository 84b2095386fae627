/*
 * Fills both factory fields of an AssetDownloadService from the application context held by the
 * AppProviderModule. Each call builds new factory objects and does not reuse ones made earlier,
 * and it pairs the notification factory with a new MainActivityPendingIntentFactory.
 */
package app.di;

import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService;

import android.content.Context;

import app.download.DownloadHandlerFactoryImpl;
import app.download.DownloadTaskFactory2;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

public final class AssetDownloadServiceInjector extends ServiceInjectorBase {
    public final AppProviderModule singletonComponent;

    @Override
    public void injectService(AssetDownloadService assetDownloadService) {
        // checkNotNullFromProvides throws if the context module yields null, so neither factory
        // can be built around a missing context.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        assetDownloadService.notificationGeneratorFactory = new DownloadHandlerFactoryImpl(context, new MainActivityPendingIntentFactory());

        // The context is fetched and null-checked a second time for the downloader factory rather
        // than reusing the first local.
        Context downloaderContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(downloaderContext);
        assetDownloadService.downloaderFactory = new DownloadTaskFactory2(downloaderContext);
    }

    public AssetDownloadServiceInjector(AppProviderModule singletonComponent) {
        super();
        this.singletonComponent = singletonComponent;
    }
}
