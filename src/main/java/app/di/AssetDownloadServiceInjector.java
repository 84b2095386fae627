package app.di;

import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService;

import android.content.Context;

import app.download.DownloadHandlerFactoryImpl;
import app.download.DownloadTaskFactory2;

import binding.ImageBindingAdapters;

/**
 * Injects the download service from the singleton component alone, since a service has no activity
 * component to draw on.
 */
public final class AssetDownloadServiceInjector extends ServiceInjectorBase {
    public final AppProviderModule singletonComponent;

    @Override
    public void injectService(AssetDownloadService assetDownloadService) {
        Context context = this.singletonComponent.appContextModule.context;
        ImageBindingAdapters.checkNotNull(context);
        // A new MainActivityPendingIntentFactory is built per injection and handed to the handler
        // factory.
        assetDownloadService.notificationGeneratorFactory = new DownloadHandlerFactoryImpl(context, new MainActivityPendingIntentFactory());

        // The same context field is read and checked a second time for the downloader factory.
        Context downloaderContext = this.singletonComponent.appContextModule.context;
        ImageBindingAdapters.checkNotNull(downloaderContext);
        assetDownloadService.downloaderFactory = new DownloadTaskFactory2(downloaderContext);
    }

    public AssetDownloadServiceInjector(AppProviderModule singletonComponent) {
        super();
        this.singletonComponent = singletonComponent;
    }
}
