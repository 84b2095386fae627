/*
 * Builds view models for the Hilt factory. KEYS names the view-model classes it handles, and map()
 * returns a new HashMap from each of those class names to a Provider lambda that constructs the
 * view model. The lambdas read the singleton component's providers, and most of them create their
 * helpers anew on each call, such as loaders, repositories, image factories and loading
 * controllers. A few objects are created once per map() call and captured by several lambdas: the
 * application context, a Json instance, the text style loader, a memory-size supplier and an asset
 * resolver. Every name in KEYS has an entry in the map, and the two must be edited together.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import com.velvenia.pictroEdit.ui.language.LanguageViewModel;
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel;
import com.velvenia.pictroEdit.ui.splash.SplashViewModel;

import ai.prinolix.photoeditor.home.home.HomeViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.serialization.JsonKt;
import app.viewmodel.HiltViewModelFactory;

import billing.BillingManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import preferences.BasePreferences;
import repository.OnBoardingRepository;
import usecases.UpdateSelectedLanguage;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component: one per view model created through the Hilt factory. Its map holds a
 * provider per @HiltViewModel class name, each building the view model from the singleton
 * component's providers.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelMapEntryPoint {
    /**
     * Supplies the providers and static helpers behind every view model built here; inside map()
     * it is referred to as c.
     */
    public final AppProviderModule singletonComponent;
    public final UniformUpdate activityRetainedComponent;

    public ViewModelComponentImpl(AppProviderModule singletonComponent, UniformUpdate activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Filled once when the class loads and exposed as ConnectListener.VIEW_MODEL_KEYS, which
     * decides which view models are taken from map().
     */
    public static final Set<String> KEYS = new HashSet<>();

    static {
        // crop
        KEYS.add(ai.prinolix.photoeditor.ucrop.CropViewModel.class.getName());
        // Each name added here needs a matching map.put in map(). getName returns the binary name,
        // so a nested class would appear with a '$' separator.
        KEYS.add(ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel.class.getName());
        KEYS.add(SplashViewModel.class.getName());
        KEYS.add(HomeViewModel.class.getName());
        // home screen
        KEYS.add(ai.prinolix.photoeditor.home.helpers.SettingsViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.home.home.listing.ListingViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.home.simplehome.HomeContainerViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel.class.getName());
        // Start flow: language and onboarding.
        KEYS.add(LanguageViewModel.class.getName());
        KEYS.add(OnBoardingViewModel.class.getName());
        // Gallery
        KEYS.add(ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel.class.getName());
        // Save & share, feedback
        KEYS.add(ai.prinolix.photoeditor.feature.save.ShareViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.feedback.ui.FeedbackViewModel.class.getName());
        // premium screens
        KEYS.add(ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.ui.detail.PurchaseViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel.class.getName());
        // Editor screen
        KEYS.add(ai.prinolix.photoeditor.feature.editor.EditorViewModel.class.getName());
        // Text tool
        KEYS.add(ai.prinolix.photoeditor.text.ui.TextViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.text.ui.preset.PresetViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel.class.getName());
        // AI enhance and cartoon styles
        KEYS.add(ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.backdrop.feature.color.ColorViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.backdrop.feature.custom.BackdropCustomViewModel.class.getName());
        // Custom image source: categories, Pixabay/Unsplash and Google searches, preview
        KEYS.add(ai.prinolix.custom.ui.categories.CategoryViewModel.class.getName());
        KEYS.add(ai.prinolix.custom.ui.gallery.GalleryViewModel.class.getName());
        KEYS.add(ai.prinolix.custom.ui.google.GoogleSearchViewModel.class.getName());
        KEYS.add(ai.prinolix.custom.ui.preview.PreviewViewModel.class.getName());
        KEYS.add(ai.prinolix.custom.ui.usergallery.UserGalleryViewModel.class.getName());
        // Object remover
        KEYS.add(ai.prinolix.photoeditor.remove.ui.RemoverViewModel.class.getName());
        // Clothes prints
        KEYS.add(ai.prinolix.photoeditor.clothes.ClothesViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.clothes.feature.prints.PrintsViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.clothes.feature.custom.ClothesCustomViewModel.class.getName());
        // tutorial dialog
        KEYS.add(ai.prinolix.tutorial.ui.TutorialViewModel.class.getName());
        // Fit
        KEYS.add(ai.prinolix.photoeditor.fit.FitViewModel.class.getName());
        // Stickers
        KEYS.add(ai.prinolix.photoeditor.sticker.StickerViewModel.class.getName());
        // Adjust, filter and overlay (FenroVel) screens
        KEYS.add(ai.prinolix.photoeditor.adjust.AdjustViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.filter.FilterViewModel.class.getName());
        KEYS.add(ai.prinolix.photoeditor.fenrovel.FenroVelViewModel.class.getName());
        // Backdrop screen, sky screen and its sky list
        KEYS.add(ai.prinolix.photoeditor.backdrop.BackdropViewModel.class.getName());
        KEYS.add(ai.prinolix.solmevia.ui.SkyViewModel.class.getName());
        KEYS.add(ai.prinolix.solmevia.ui.features.sky.DaltaDorViewModel.class.getName());
    }


    /**
     * Builds the whole map again on every call. The helpers created between the puts are made once
     * per call, while each lambda creates a new view model, usually with new helpers, every time
     * its provider is asked.
     */
    @Override
    public Map<String, Provider<ViewModel>> map() {
        // Short alias captured by the lambdas. Most provider get() calls sit inside the lambdas,
        // so they run only when that view model is requested, not when the map is built.
        AppProviderModule c = singletonComponent;
        // A plain HashMap, so a second put under the same class name would replace the earlier
        // provider without any error.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // This provider, like the others, runs only when the factory asks for
        // ParentEditorViewModel; its three get() calls happen at that moment.
        map.put(ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel(
                        c.purchasePreferencesProvider.get(), c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get()));
        // A new BillingLogger is built for each EditorSharedViewModel, and PurchaseViewModel
        // further down builds its own the same way.
        map.put(ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel(
                        c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get(),
                        new app.billing2.BillingLogger(c.remoteConfigManagerProvider.get(), AppProviderModule.userPreferences(c))));
        // Save & share: the share sheet's view model. Feedback: posted to Slack through the real client, at
        // the endpoint and with the token that Secrets names.
        map.put(ai.prinolix.photoeditor.feature.save.ShareViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.feature.save.ShareViewModel(
                        c.editingSessionProvider.get(), c.purchasePreferencesProvider.get()));
        // A new SlackConfig is built every time a FeedbackViewModel is created.
        map.put(ai.prinolix.photoeditor.feedback.ui.FeedbackViewModel.class.getName(), () -> {
            com.slack.api.SlackConfig slackConfig = new com.slack.api.SlackConfig();
            // Only the methods endpoint prefix is overridden; every other SlackConfig setting
            // keeps its default.
            slackConfig.setMethodsEndpointUrlPrefix(app.secrets.Secrets.INSTANCE.getSlackApiUrl());
            // methods(token) returns the Web API methods client bound to that token, and
            // SlackChatPoster wraps it for the view model.
            return new ai.prinolix.photoeditor.feedback.ui.FeedbackViewModel(new app.slack.SlackChatPoster(
                    com.slack.api.Slack.getInstance(slackConfig).methods(app.secrets.Secrets.INSTANCE.getSlackToken())));
        });
        // Splash also receives the cipher initializer and the app update manager, both read from
        // singleton providers when the view model is created.
        map.put(SplashViewModel.class.getName(), () -> new SplashViewModel(c.cipherInitializerProvider.get(),
                AppProviderModule.userPreferences(c), c.purchasePreferencesProvider.get(), c.appUpdateManagerProvider.get()));
        // The user preferences and prefs repository come from AppProviderModule's static helpers
        // and are fetched again for each creation.
        map.put(HomeViewModel.class.getName(), () -> new HomeViewModel(AppProviderModule.userPreferences(c),
                c.editingSessionProvider.get(), AppProviderModule.prefsRepository(c)));
        // Start flow: language and onboarding.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule);
        // One BasePreferences object is passed both to UpdateSelectedLanguage and to the view
        // model, so both work on the same instance.
        map.put(LanguageViewModel.class.getName(), () -> {
            BasePreferences languagePreferences = new BasePreferences(context);
            return new LanguageViewModel(AppProviderModule.userPreferences(c), c.remoteConfigManagerProvider.get(),
                    new UpdateSelectedLanguage(languagePreferences), languagePreferences);
        });
        // Each creation builds a new BillingManager and a new OnBoardingRepository with its own
        // Json, and takes the payment client from c.paymentClient().
        map.put(OnBoardingViewModel.class.getName(), () -> new OnBoardingViewModel(
                new OnBoardingRepository(context, JsonKt.createJson()), new BillingManager(context),
                AppProviderModule.userPreferences(c), c.purchasePreferencesProvider.get(), c.paymentClient(),
                c.remoteConfigManagerProvider.get()));
        // Gallery: device albums, bundled demo images (downloaded into filesDir) and the pick.
        map.put(ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel.class.getName(), () -> {
            // Computed once per GalleryViewModel and shared by the demo loader and the LocalAsset
            // factory, so both resolve files against the same root.
            String rootDir = context.getFilesDir().getAbsolutePath();
            // The same album source goes both to the view model and to SettingsFlowProvider, so
            // they work on one source.
            app.gallery.demo.MediaStoreAlbumSource albumSource =
                    new app.gallery.demo.MediaStoreAlbumSource(context, new picker.options.PickerOptions());
            // Each call to the first lambda makes a new DownloadManager for the given listener.
            // Each call to the second makes a LocalAsset for an asset path and file name, rooted
            // at rootDir.
            return new ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel(context, c.editingSessionProvider.get(),
                    albumSource, new app.gallery.demo.SettingsFlowProvider(albumSource),
                    new app.gallery.demo.DemoImageLoader(context, rootDir, app.serialization.JsonKt.createJson()),
                    c.purchasePreferencesProvider.get(),
                    listener -> new app.download2.DownloadManager<>(context, listener),
                    (assetPath, fileName) -> new app.download2.LocalAsset(context.getAssets(), assetPath, fileName, rootDir),
                    c.remoteConfigManagerProvider.get());
        });
        // crop
        map.put(ai.prinolix.photoeditor.ucrop.CropViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ucrop.CropViewModel(c.editingSessionProvider.get(),
                        new app.crop2.CropConfigLoader(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
                                        .provideContext(c.applicationContextModule),
                                app.serialization.JsonKt.createJson()),
                        new mapper.EffectMapper(), new assets.CropAssets(), c.remoteConfigManagerProvider.get(),
                        new app.flow2.LoadingEventSourceImpl()));
        // premium screens
        android.app.Application application = (android.app.Application)
                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule);
        // Takes no dependencies; the provider just constructs a new instance each time.
        map.put(ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel());
        // purchasePreferencesProvider.get() is called twice to fill two parameters; they are the
        // same object only if that provider returns a shared instance.
        map.put(ai.prinolix.photoeditor.ui.detail.PurchaseViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ui.detail.PurchaseViewModel(application, c.paymentClient(),
                        c.purchasePreferencesProvider.get(), c.purchasePreferencesProvider.get(),
                        new app.billing2.BillingLogger(c.remoteConfigManagerProvider.get(), AppProviderModule.userPreferences(c))));
        // Uses the Application cast made above; that cast would throw ClassCastException if the
        // module's context were not the Application object.
        map.put(ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel(application, c.paymentClient()));
        // Editor screen: the feature list from the bundled asset, the GL capability sized by the
        // device's total memory (in MB, as the resolution mapper reads it).
        map.put(ai.prinolix.photoeditor.feature.editor.EditorViewModel.class.getName(), () -> {
            // Total memory is read fresh from the system ActivityManager every time an
            // EditorViewModel is created.
            android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
            c.activityManagerProviderProvider.get().getActivityManager().getMemoryInfo(memory);
            // Integer division by 1048576 (1024 × 1024) turns bytes into whole megabytes, rounding
            // down; for example, 3,900,000,000 bytes gives 3719.
            int memoryMb = (int) (memory.totalMem / 1048576L);
            // One preferences instance is shared by the effect data source and BaseUIRepository.
            app.preferences.PurchasePreferences preferences = c.purchasePreferencesProvider.get();
            // memoryMb goes to the image factory, to the view model, and into every EditorSession
            // that the last lambda creates for a model.
            return new ai.prinolix.photoeditor.feature.editor.EditorViewModel(c.editingSessionProvider.get(),
                    new app.editor.fragment.BaseUIRepository(new action.AssetEffectDataSource(context, preferences), preferences),
                    new app.bitmap.source.ImageFactory(context, memoryMb), memoryMb,
                    model -> new app.fit.setup.EditorSession(context, memoryMb, model));
        });
        // Text tool: its view models read the bundled text assets and fonts under filesDir/text.
        String filesPath = AppProviderModule.filesDirPath(c);
        // This Json and the style loader below are created once per map() call and shared by every
        // text-tool view model built from this map. They are created eagerly, even if no text view
        // model is ever requested.
        kotlinx.serialization.json.Json json = JsonKt.createJson();
        // Shared by PresetCategoryRepository and StylesViewModel, so both read styles through the
        // same loader instance.
        app.text.assets.TextStyleLoader styleLoader = new app.text.assets.TextStyleLoader(context, filesPath, json);
        // TextViewModel receives the files path string itself, not a loader built on it.
        map.put(ai.prinolix.photoeditor.text.ui.TextViewModel.class.getName(), () -> new ai.prinolix.photoeditor.text.ui.TextViewModel(
                c.editingSessionProvider.get(), filesPath, c.analyticsRouterProvider.get(), c.purchasePreferencesProvider.get()));
        map.put(ai.prinolix.photoeditor.text.ui.preset.PresetViewModel.class.getName(), () -> new ai.prinolix.photoeditor.text.ui.preset.PresetViewModel(
                new preset.ui.PresetCategoryRepository(new app.text.assets.PresetListLoader(context, json), styleLoader),
                c.purchasePreferencesProvider.get()));
        map.put(ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesViewModel(styleLoader, c.purchasePreferencesProvider.get(), filesPath));
        // A new FontListLoader is made for each creation, but it uses the map's shared Json.
        map.put(ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel(new app.text.assets.FontListLoader(context, json), filesPath));
        // The argument order differs: ColorTextViewModel takes gradients then solids, while
        // ColorBackgroundViewModel takes solids then gradients. Keep each call in step with its
        // own constructor.
        map.put(ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextViewModel(
                        new app.text.assets.GradientListLoader(context, json), new app.text.assets.SolidListLoader(context, json)));
        map.put(ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundViewModel(
                        new app.text.assets.SolidListLoader(context, json), new app.text.assets.GradientListLoader(context, json)));
        // The border view model receives only the solid colour list.
        map.put(ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel(new app.text.assets.SolidListLoader(context, json)));
        // AI enhance and cartoon styles: items from the bundled assets, the inference client, results
        // cached under filesDir.
        map.put(ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel(c.editingSessionProvider.get(),
                        new assets.AssetReader(context, JsonKt.createJson()),
                        new ai.prinolix.photoeditor.framework.api.services.SegmentationService(context),
                        c.purchasePreferencesProvider.get(), c.remoteConfigManagerProvider.get(),
                        context.getFilesDir().getAbsolutePath(), new app.flow2.LoadingControllerImpl(),
                        new app.flow2.LoadingEventSourceImpl()));
        // Built from the same kinds of dependencies as EnhanceEditorViewModel, but each one is a
        // new instance for this view model.
        map.put(ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel(c.editingSessionProvider.get(),
                        new assets.AssetReader(context, JsonKt.createJson()),
                        new ai.prinolix.photoeditor.framework.api.services.SegmentationService(context),
                        c.purchasePreferencesProvider.get(), c.remoteConfigManagerProvider.get(),
                        context.getFilesDir().getAbsolutePath(), new app.flow2.LoadingControllerImpl(),
                        new app.flow2.LoadingEventSourceImpl()));
        // Backdrop: the backdrop lists are bundled (downloads only fill in what the assets lack);
        // the colours are the bundled colour list.
        map.put(ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel.class.getName(), () -> {
            // Root directory for the LocalAsset files created by the resolver lambda below.
            String rootDir = context.getFilesDir().getPath();
            // A leading string is passed as the first argument, as with PreviewViewModel
            // ("preview") and DaltaDorViewModel ("sky").
            return new ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel("backdrop",
                    new app.backdrop.data.ConfigLoader(context, backdrop.BackdropJsonKt.createBackdropJson()),
                    new app.backdrop.data.CallbackListHolder(c.purchasePreferencesProvider.get()),
                    listener -> new app.download2.DownloadManager<>(context, listener),
                    (assetPath, fileName) -> new app.download2.LocalAsset(context.getAssets(), assetPath, fileName, rootDir));
        });
        // The colour list is read through EffectAssetDataSource with the effect Json, the same
        // source FitUiRepository is given.
        map.put(ai.prinolix.photoeditor.backdrop.feature.color.ColorViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.backdrop.feature.color.ColorViewModel(c.editingSessionProvider.get(),
                        new editor.effects.data.EffectAssetDataSource(context, effects.EffectJsonKt.createEffectJson())));
        map.put(ai.prinolix.photoeditor.backdrop.feature.custom.BackdropCustomViewModel.class.getName(), () ->
                new ai.prinolix.photoeditor.backdrop.feature.custom.BackdropCustomViewModel(c.purchasePreferencesProvider.get()));
        // home screen
        map.put(ai.prinolix.photoeditor.home.helpers.SettingsViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.helpers.SettingsViewModel(c.purchasePreferencesProvider.get()));
        // Each creation builds the listing data provider together with two context-based providers
        // of its own.
        map.put(ai.prinolix.photoeditor.home.home.listing.ListingViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.home.listing.ListingViewModel(new app.home.listing.HomeListingDataProvider(
                        context, new app.home.features.FeatureListProvider(context), new app.home.features.HomeSliderProvider(context))));
        map.put(ai.prinolix.photoeditor.home.simplehome.HomeContainerViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.simplehome.HomeContainerViewModel(AppProviderModule.userPreferences(c)));
        map.put(ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel(
                        c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get()));
        // Custom image source: categories (bundled assets), recent images (Room), the searches
        // (Retrofit clients of AppProviderModule) and the preview's download into filesDir.
        map.put(ai.prinolix.custom.ui.categories.CategoryViewModel.class.getName(),
                () -> new ai.prinolix.custom.ui.categories.CategoryViewModel(c.imageSearchRepositoryProvider.get(),
                        new b0.DefaultConfigRepository(c.recentDaoProvider.get())));
        // Two search repositories are built per creation, each pairing its service from the
        // singleton component with the purchase preferences.
        map.put(ai.prinolix.custom.ui.gallery.GalleryViewModel.class.getName(),
                () -> new ai.prinolix.custom.ui.gallery.GalleryViewModel(c.imageSearchRepositoryProvider.get(),
                        new app.tasks2.PixabayRepository(c.pixabayServiceProvider.get(), c.purchasePreferencesProvider.get()),
                        new app.tasks2.UnsplashRepository(c.unsplashServiceProvider.get(), c.purchasePreferencesProvider.get())));
        // Uses the shared image search repository and search source directly, with no wrapper.
        map.put(ai.prinolix.custom.ui.google.GoogleSearchViewModel.class.getName(),
                () -> new ai.prinolix.custom.ui.google.GoogleSearchViewModel(c.imageSearchRepositoryProvider.get(),
                        c.imageSearchSourceProvider.get()));
        // Like the gallery providers, this one gets a DownloadManager factory and a LocalAsset
        // factory rooted at the files directory, plus a DefaultConfigRepository over the
        // recent-images DAO.
        map.put(ai.prinolix.custom.ui.preview.PreviewViewModel.class.getName(), () -> {
            String rootDir = context.getFilesDir().getAbsolutePath();
            return new ai.prinolix.custom.ui.preview.PreviewViewModel("preview",
                    new b0.DefaultConfigRepository(c.recentDaoProvider.get()),
                    listener -> new app.download2.DownloadManager<>(context, listener),
                    (assetPath, fileName) -> new app.download2.LocalAsset(context.getAssets(), assetPath, fileName, rootDir),
                    c.purchasePreferencesProvider.get());
        });
        // The localized "all photos" label is read when the view model is created, so a language
        // change affects only view models created after it.
        map.put(ai.prinolix.custom.ui.usergallery.UserGalleryViewModel.class.getName(), () -> {
            config.EditingSession settings = new config.EditingSession(
                    context.getString(com.velvenia.pictroEdit.R.string.custom_gallery_all_photos));
            // One EditingSession settings object is shared by the album data source and the
            // repository.
            return new ai.prinolix.custom.ui.usergallery.UserGalleryViewModel(
                    new albums.AlbumRepositoryImpl(new albums.MediaStoreAlbumDataSource(context, settings), settings),
                    c.purchasePreferencesProvider.get());
        });
        // Object remover: the GL capability sized like the editor's, the removal tries from remote
        // config (object_remover_tries), the inference client and the remover's hint store.
        map.put(ai.prinolix.photoeditor.remove.ui.RemoverViewModel.class.getName(), () -> {
            android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
            c.activityManagerProviderProvider.get().getActivityManager().getMemoryInfo(memory);
            int memoryMb = (int) (memory.totalMem / 1048576L);
            // The remote value is read as a long and cast to int; for example, 3 stays 3, while
            // values outside the int range would not survive the cast.
            int tries = (int) c.remoteConfigManagerProvider.get().getRemoteConfig().getValue("object_remover_tries").asLong();
            // The RemoverConfig factory, the ImageFactory and the view model all use the same
            // memoryMb, and "object_remover" is passed as given.
            return new ai.prinolix.photoeditor.remove.ui.RemoverViewModel(c.editingSessionProvider.get(),
                    vm -> new remover.RemoverConfig(context, memoryMb, vm), tries,
                    new app.remove.hints.RemoverHintsRepository(c.editorHintsStoreProvider.get()),
                    new app.bitmap.source.ImageFactory(context, memoryMb), c.purchasePreferencesProvider.get(),
                    "object_remover", new ai.prinolix.photoeditor.framework.api.services.SegmentationService(context),
                    new app.flow2.LoadingControllerImpl(), new app.flow2.LoadingEventSourceImpl());
        });
        // Clothes prints: the option list and the prints list from the bundled assets, the clothes
        // capability sized like the editor's, the inference client and the clothes hint store.
        map.put(ai.prinolix.photoeditor.clothes.ClothesViewModel.class.getName(), () -> {
            // Memory is read for each creation, the same way as for the editor and the remover.
            android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
            c.activityManagerProviderProvider.get().getActivityManager().getMemoryInfo(memory);
            int memoryMb = (int) (memory.totalMem / 1048576L);
            // The two-argument lambda makes a new ClothesRequest for a view model and a scope each
            // time it is called.
            return new ai.prinolix.photoeditor.clothes.ClothesViewModel(c.editingSessionProvider.get(),
                    new app.clothes.ClothesUIRepository(new app.settings.SettingsCacheAdapter(context),
                            new app.filter.alternate.AlternateAssetFilterListLoader(context, app.clothes.ClothesJsonKt.createClothesJson())),
                    (vm, scope) -> new app.clothes.di.ClothesRequest(context, memoryMb, vm, scope),
                    new app.bitmap.source.ImageFactory(context, memoryMb),
                    new ai.prinolix.photoeditor.framework.api.services.SegmentationService(context),
                    new clothes.hints.ClothesHintsRepository(c.editorHintsStoreProvider.get()),
                    c.purchasePreferencesProvider.get(), context.getFilesDir().getAbsolutePath());
        });
        map.put(ai.prinolix.photoeditor.clothes.feature.prints.PrintsViewModel.class.getName(), () -> {
            String rootDir = context.getFilesDir().getAbsolutePath();
            return new ai.prinolix.photoeditor.clothes.feature.prints.PrintsViewModel(null,
                    new app.effects.PrintsDataRepository(context, app.clothes.ClothesJsonKt.createClothesJson()),
                    new ai.prinolix.photoeditor.clothes.feature.prints.PrintsItemMapper(c.purchasePreferencesProvider.get()),
                    listener -> new app.download2.DownloadManager<>(context, listener),
                    (assetPath, fileName) -> new app.download2.LocalAsset(context.getAssets(), assetPath, fileName, rootDir));
        });
        map.put(ai.prinolix.photoeditor.clothes.feature.custom.ClothesCustomViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.clothes.feature.custom.ClothesCustomViewModel(c.purchasePreferencesProvider.get()));
        // tutorial dialog: a tool's tutorials from its bundled tutorial JSON.
        map.put(ai.prinolix.tutorial.ui.TutorialViewModel.class.getName(), () -> new ai.prinolix.tutorial.ui.TutorialViewModel(
                new tutorial.TutorialSourceLoader(context, JsonKt.createJson())));
        // Fit: the screen's repository reads the bundled lists and downloads backgrounds into the cache.
        map.put(ai.prinolix.photoeditor.fit.FitViewModel.class.getName(), () -> {
            // Fit resolves local assets under the cache directory rather than the files directory;
            // Android may delete cache files when storage runs low.
            app.download2.Resolver resolver = (path, name) ->
                    new app.download2.LocalAsset(context.getAssets(), path, name, context.getCacheDir().getPath());
            // The editing session provider is read twice here, once for the view model and once
            // for FitUiRepository.
            return new ai.prinolix.photoeditor.fit.FitViewModel(c.editingSessionProvider.get(),
                    new fit.uirepository.FitUiRepository(context, c.editingSessionProvider.get(),
                            new editor.effects.data.EffectAssetDataSource(context, effects.EffectJsonKt.createEffectJson()), resolver),
                    new hints.FitHintsRepository(c.editorHintsStoreProvider.get()), context.getFilesDir().getPath(),
                    new app.flow2.LoadingControllerImpl(), new app.flow2.LoadingEventSourceImpl());
        });
        // Stickers: the packs from the bundled sticker JSON.
        map.put(ai.prinolix.photoeditor.sticker.StickerViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.sticker.StickerViewModel(c.editingSessionProvider.get(),
                        new app.sticker.assets.StickerJsonLoader(context, JsonKt.createJson()), new app.settings2.SettingsHolder(),
                        c.purchasePreferencesProvider.get(), c.analyticsRouterProvider.get(),
                        c.remoteConfigManagerProvider.get(), new app.flow2.LoadingEventSourceImpl()));
        // Adjust, filter and overlay (FenroVel) screens: the GL capability sized by the device's total
        // memory (in MB), their lists from the bundled assets, downloads resolved under filesDir.
        java.util.function.IntSupplier effectMemory = () -> {
            // Reads total device memory again on every call; Adjust, Filter, FenroVel, Backdrop
            // and Sky each call it when they are created.
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            c.activityManagerProviderProvider.get().getActivityManager().getMemoryInfo(info);
            // Rounds down to whole megabytes; for example, 7,800,000,000 bytes gives 7438.
            return (int) (info.totalMem / 1048576L);
        };
        // One resolver is shared by the Filter, FenroVel and DaltaDor view models, and each call
        // makes a LocalAsset under the files-directory path.
        app.download2.Resolver effectResolver = (assetPath, assetFileName) -> new app.download2.LocalAsset(
                context.getAssets(), assetPath, assetFileName, context.getFilesDir().getPath());
        map.put(ai.prinolix.photoeditor.adjust.AdjustViewModel.class.getName(), () -> {
            int memoryMb = effectMemory.getAsInt();
            // The render-operation factory lambda is built with the memoryMb read at this view
            // model's creation.
            return new ai.prinolix.photoeditor.adjust.AdjustViewModel(c.editingSessionProvider.get(),
                    new app.adjust.AdjustUIRepository(new app.assets.SliderAssetLoader(context, JsonKt.createJson(), 0)),
                    vm -> new app.adjust.di.RenderOperationFactory(context, memoryMb, vm, 0),
                    memoryMb, new app.bitmap.source.ImageFactory(context, memoryMb), context.getFilesDir().getPath(),
                    new app.flow2.LoadingEventSourceImpl());
        });
        map.put(ai.prinolix.photoeditor.filter.FilterViewModel.class.getName(), () -> {
            int memoryMb = effectMemory.getAsInt();
            // One purchase preferences instance fills two parameters of FilterViewModel.
            app.preferences.PurchasePreferences preferences = c.purchasePreferencesProvider.get();
            return new ai.prinolix.photoeditor.filter.FilterViewModel(c.editingSessionProvider.get(),
                    new filter.ui.FilterUIRepository(context, new app.assets2.JsonAssetLoader(context, JsonKt.createJson()),
                            new app.effects.FilterItemMapper(null), effectResolver),
                    preferences, preferences, memoryMb, vm -> new app.filter2.FilterConfig(context, memoryMb, vm),
                    new app.bitmap.source.ImageFactory(context, memoryMb), c.remoteConfigManagerProvider.get(),
                    context.getFilesDir().getPath(), new app.flow2.LoadingControllerImpl(), new app.flow2.LoadingEventSourceImpl());
        });
        map.put(ai.prinolix.photoeditor.fenrovel.FenroVelViewModel.class.getName(), () -> {
            int memoryMb = effectMemory.getAsInt();
            app.preferences.PurchasePreferences preferences = c.purchasePreferencesProvider.get();
            // The lambda creates a new CanvasView for each view model it is given, sized with the
            // same memoryMb.
            return new ai.prinolix.photoeditor.fenrovel.FenroVelViewModel(c.editingSessionProvider.get(),
                    new app.pridelia.FenroVelUIRepository(context, preferences, effectResolver), preferences,
                    new app.solvetix.FenroVelHintHelper(c.editorHintsStoreProvider.get()), memoryMb,
                    vm -> new editor.canvas.CanvasView(context, memoryMb, vm),
                    new app.bitmap.source.ImageFactory(context, memoryMb), c.remoteConfigManagerProvider.get(),
                    context.getFilesDir().getPath(), new app.flow2.LoadingEventSourceImpl());
        });
        // Backdrop and sky screens: the GL capability sized by the device's total memory (in MB), their
        // lists from the bundled assets, the inference client; the sky list downloads under filesDir.
        map.put(ai.prinolix.photoeditor.backdrop.BackdropViewModel.class.getName(), () -> {
            int memoryMb = effectMemory.getAsInt();
            // Glide.with is given the application context, so its requests follow the
            // application's lifetime rather than a screen's. Unlike Sky, this view model is given
            // the cache directory path.
            return new ai.prinolix.photoeditor.backdrop.BackdropViewModel(c.editingSessionProvider.get(),
                    new app.backdrop.ui.BackdropUIRepository(new app.resources.StringResolver(context),
                            new app.filter.primary.AssetFilterListLoader(context, backdrop.BackdropJsonKt.createBackdropJson())),
                    vm -> new backdrop.BackdropCapability(context, memoryMb, vm), com.bumptech.glide.Glide.with(context),
                    memoryMb, new ai.prinolix.photoeditor.framework.api.services.SegmentationService(context),
                    new app.bitmap.source.ImageFactory(context, memoryMb), c.purchasePreferencesProvider.get(),
                    c.remoteConfigManagerProvider.get(), context.getCacheDir().getPath(),
                    new app.flow2.LoadingControllerImpl(), new app.flow2.LoadingEventSourceImpl());
        });
        map.put(ai.prinolix.solmevia.ui.SkyViewModel.class.getName(), () -> {
            int memoryMb = effectMemory.getAsInt();
            // One purchase instance is shared by both effect mappers and the view model.
            app.preferences.PurchasePreferences purchase = c.purchasePreferencesProvider.get();
            return new ai.prinolix.solmevia.ui.SkyViewModel(c.editingSessionProvider.get(),
                    new app.solmevia.handlers.SolmeViaRepository(context,
                            new asset.AssetTemplateLoader(context, effects.EffectJsonKt.createEffectJson()),
                            new app.editor.tools.ToolResourceProvider(context), new sky.effects.SkyEffectMapper(purchase),
                            new mapper.ToneEffectMapper(purchase)),
                    c.analyticsRouterProvider.get(), new app.sky.SkyHintsRepository(c.editorHintsStoreProvider.get()),
                    new ai.prinolix.photoeditor.framework.api.services.SegmentationService(context),
                    vm -> new capability.CapabilityConfig(context, memoryMb, vm), memoryMb,
                    new app.bitmap.source.ImageFactory(context, memoryMb), purchase, c.remoteConfigManagerProvider.get(),
                    AppProviderModule.filesDirPath(c), new app.flow2.LoadingControllerImpl(), new app.flow2.LoadingEventSourceImpl());
        });
        // Reads its templates through its own AssetTemplateLoader and resolves local files with
        // the shared effectResolver.
        map.put(ai.prinolix.solmevia.ui.features.sky.DaltaDorViewModel.class.getName(), () -> {
            app.preferences.PurchasePreferences purchase = c.purchasePreferencesProvider.get();
            return new ai.prinolix.solmevia.ui.features.sky.DaltaDorViewModel("sky",
                    new asset.AssetTemplateLoader(context, effects.EffectJsonKt.createEffectJson()),
                    new sky.effects.SkyEffectMapper(purchase), new mapper.ToneEffectMapper(purchase),
                    listener -> new app.download2.DownloadManager<>(context, listener), effectResolver);
        });
        // The factory looks up the requested view model's class name in this map.
        return map;
    }
}
