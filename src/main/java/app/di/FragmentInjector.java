package app.di;

import ads.model.AdManager;
import ai.prinolix.photoeditor.adjust.AdjustFragment;
import ai.prinolix.photoeditor.backdrop.BackdropFragment;
import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment;
import ai.prinolix.photoeditor.clothes.ClothesFragment;
import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment;
import ai.prinolix.photoeditor.feature.editor.EditorFragment;
import ai.prinolix.photoeditor.feature.save.ShareFragment;
import ai.prinolix.photoeditor.feedback.ui.FeedbackFragment;
import ai.prinolix.photoeditor.filter.FilterFragment;
import ai.prinolix.photoeditor.fit.FitFragment;
import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment;
import ai.prinolix.photoeditor.home.home.HomeFragment;
import ai.prinolix.photoeditor.home.home.listing.ListingFragment;
import ai.prinolix.photoeditor.home.simplehome.EditorHomeFragment;
import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment;
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment;
import ai.prinolix.photoeditor.remove.ui.RemoverFragment;
import ai.prinolix.photoeditor.sticker.StickerFragment;
import ai.prinolix.photoeditor.text.ui.TextFragment;
import ai.prinolix.photoeditor.text.ui.editor.EditorTextFragment;
import ai.prinolix.photoeditor.ucrop.UCropFragment;
import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;
import ai.prinolix.photoeditor.ui.parent.PurchaseParentFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;
import ai.prinolix.solmevia.ui.SkyFragment;

import android.content.Context;

import app.config.RemoteConfigManager;
import app.preferences.PurchasePreferences;
import app.prefs.PreferenceStore;
import app.text.dialog.TextToArtDialog;
import app.viewmodel.HiltViewModelFactories;

import binding.ImageBindingAdapters;
import discarddialog.DiscardDialogCreator;
import repository.PrefsRepository;
import provision.AdsProvisionValidator;

import com.velvenia.pictroEdit.ui.language.LanguageFragment;
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingFragment;
import com.velvenia.pictroEdit.ui.splash.SplashFragment;

/**
 * Sets injectable fields on fragments and one dialog. App-wide values come from singletonComponent
 * and per-activity values from activityComponent. Each method only assigns fields on the instance
 * it is given, so it must run before that instance reads them.
 */
public final class FragmentInjector extends ProcessRunnable {
    /**
     * Every provider-backed field reads through this component's providers, so whether two
     * fragments share an instance is decided by those providers, not by this class.
     */
    public final AppProviderModule singletonComponent;
    /**
     * Supplies sharedDependency and the view-model factory holder, so those values belong to the
     * activity this injector was created for.
     */
    public final ConnectListener activityComponent;

    @Override
    public void injectEnhanceEditorFragment(EnhanceEditorFragment enhanceEditorFragment) {
        // The ads validator and discard dialog creator come from the factory methods below, which
        // call new on every call, so this fragment never shares them with another fragment.
        enhanceEditorFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        enhanceEditorFragment.adsValidator = this.createEditRequest();
        enhanceEditorFragment.sharedDependency = this.activityComponent.getSharedDependency();
        enhanceEditorFragment.discardDialogCreator = this.createBackdropRequest();
        enhanceEditorFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        enhanceEditorFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
    }

    @Override
    public void injectTextFragment(TextFragment textFragment) {
        // Unlike the other editing fragments, this one receives no ads validator and no remote
        // config.
        textFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        textFragment.sharedDependency = this.activityComponent.getSharedDependency();
        textFragment.discardDialogCreator = this.createBackdropRequest();
        textFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.googleManager = this.singletonComponent.sessionRepositoryProvider.get();
        // Resolved but not stored.
        RemoteConfigManager remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        splashFragment.consentManager = this.singletonComponent.fileStoreProvider.get();
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
        feedbackFragment.analytics = this.singletonComponent.fileStoreProvider.get();
    }

    @Override
    public void injectRemoverFragment(RemoverFragment removerFragment) {
        removerFragment.adsValidator = this.createEditRequest();
        removerFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        removerFragment.sharedDependency = this.activityComponent.getSharedDependency();
        removerFragment.discardDialogCreator = this.createBackdropRequest();
        removerFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        removerFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
    }

    @Override
    public void injectFragmentK0() {
    }

    @Override
    public void injectHomeContainerFragment(HomeContainerFragment homeContainerFragment) {
        homeContainerFragment.analytics = this.singletonComponent.fileStoreProvider.get();
        // Resolved but not stored.
        PurchasePreferences preferences = this.singletonComponent.preferencesProvider.get();
        RemoteConfigManager remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        homeContainerFragment.launcher = this.singletonComponent.sessionRepositoryProvider.get();
        AppProviderModule.provideFeatureFlags(this.singletonComponent);

        // The preference store is built here with new on each injection, from the singleton
        // component's context rather than from the fragment, so two fragments never share one
        // store object.
        Context context = this.singletonComponent.appContextModule.context;
        ImageBindingAdapters.checkNotNull(context);
        homeContainerFragment.galleryPreferences = new PreferenceStore(context);
    }

    @Override
    public void injectPurchaseFragment(PurchaseFragment purchaseFragment) {
        // Purchase, TrialInfo and OnBoarding fragments take the same five sources in the same
        // order, under partly different field names; a source added to one is not added to the
        // others.
        purchaseFragment.client = this.singletonComponent.paymentClient();
        purchaseFragment.preferences = this.singletonComponent.purchasePreferencesProvider.get();
        purchaseFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
        purchaseFragment.singularAnalytics = this.singletonComponent.singularAnalyticsProvider.get();
    }

    @Override
    public void injectSkyFragment(SkyFragment skyFragment) {
        // Sky, Adjust, Filter, Sticker, Clothes, FenroVel, Backdrop and Fit receive the same seven
        // values; Enhance, Remover and Sellelix receive the same set minus preferences.
        skyFragment.preferences = this.singletonComponent.preferencesProvider.get();
        skyFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        skyFragment.adsValidator = this.createEditRequest();
        skyFragment.sharedDependency = this.activityComponent.getSharedDependency();
        skyFragment.discardDialogCreator = this.createBackdropRequest();
        skyFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        skyFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
    }

    @Override
    public void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment) {
        // The client, singularAnalytics and restartApplication fields take the image loader,
        // storage and session store, the same sources PurchaseFragment stores as imageLoader,
        // storage and sessionStore.
        onBoardingFragment.client = this.singletonComponent.provideImageLoader();
        onBoardingFragment.preferences = this.singletonComponent.preferencesProvider.get();
        onBoardingFragment.analytics = this.singletonComponent.fileStoreProvider.get();
        onBoardingFragment.singularAnalytics = this.singletonComponent.storageProvider.get();
        onBoardingFragment.restartApplication = AppProviderModule.provideSessionStore(this.singletonComponent);
    }

    @Override
    public void injectAdjustFragment(AdjustFragment adjustFragment) {
        // No assignment in these editing-fragment methods reads another field of the fragment, so
        // reordering them changes only the order of provider calls.
        adjustFragment.adsValidator = this.createEditRequest();
        adjustFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        adjustFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
        adjustFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        adjustFragment.discardDialogCreator = this.createBackdropRequest();
        adjustFragment.errorDialogLauncher = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        adjustFragment.purchasePreferences = this.singletonComponent.purchasePreferencesProvider.get();
    }

    @Override
    public void injectFragmentR() {
    }

    @Override
    public void injectEditorHomeFragment(EditorHomeFragment editorHomeFragment) {
        editorHomeFragment.editorHelper = this.singletonComponent.fileStoreProvider.get();
        // Resolved but not stored.
        AdManager adManager = this.singletonComponent.sessionRepositoryProvider.get();
    }

    @Override
    public void injectFragmentD() {
    }

    @Override
    public void injectFragmentY2() {
    }

    @Override
    public void injectFilterFragment(FilterFragment filterFragment) {
        filterFragment.settingsStore = this.createEditRequest();
        filterFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        filterFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        filterFragment.dialogCreator = this.singletonComponent.remoteConfigManagerProvider.get();
        filterFragment.discardDialogCreator = this.createBackdropRequest();
        filterFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        filterFragment.resourceProvider = this.singletonComponent.purchasePreferencesProvider.get();
    }

    @Override
    public void injectFragmentT2() {
    }

    @Override
    public void injectFragmentL() {
    }

    @Override
    public void injectFragmentV() {
    }

    @Override
    public void injectFragmentC() {
    }

    @Override
    public void injectEditorTextFragment(EditorTextFragment editorTextFragment) {
        editorTextFragment.googleManager = this.singletonComponent.sessionRepositoryProvider.get();
        editorTextFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
    }

    @Override
    public void injectStickerFragment(StickerFragment stickerFragment) {
        stickerFragment.adsValidator = this.createEditRequest();
        stickerFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        stickerFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        stickerFragment.sharedDependency = this.activityComponent.getSharedDependency();
        stickerFragment.discardDialogCreator = this.createBackdropRequest();
        stickerFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        stickerFragment.preferences = this.singletonComponent.preferencesProvider.get();
    }

    @Override
    public void injectFragmentD0() {
    }

    @Override
    public void injectFragmentP() {
    }

    @Override
    public void injectFragmentM() {
    }

    @Override
    public void injectFragmentF0() {
    }

    /**
     * The only non-fragment target here; it gets values from the file store and remote config
     * providers like the fragments do.
     */
    @Override
    public void injectTextToArtDialog(TextToArtDialog textToArtDialog) {
        textToArtDialog.analytics = this.singletonComponent.fileStoreProvider.get();
        textToArtDialog.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
    }

    @Override
    public void injectFragmentE0() {
    }

    @Override
    public void injectFragmentJ() {
    }

    @Override
    public void injectFragmentN() {
    }

    @Override
    public void injectFragmentA0() {
    }

    /**
     * Returns a new DiscardDialogCreator on each call. Each call also fetches the session
     * repository and remote config from their providers and a pref repository from
     * AppProviderModule. Arguments go in the order session repository, pref repository, remote
     * config, context.
     */
    public final DiscardDialogCreator createBackdropRequest() {
        Context context = this.singletonComponent.appContextModule.context;
        ImageBindingAdapters.checkNotNull(context);
        DiscardDialogCreator discardDialogCreator = new DiscardDialogCreator(this.singletonComponent.sessionRepositoryProvider.get(), AppProviderModule.providePrefRepository(this.singletonComponent), this.singletonComponent.remoteDataSourceProvider.get(), context);
        return discardDialogCreator;
    }

    @Override
    public void injectPurchaseParentFragment(PurchaseParentFragment purchaseParentFragment) {
        purchaseParentFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectTrialInfoFragment(TrialInfoFragment trialInfoFragment) {
        trialInfoFragment.client = this.singletonComponent.paymentClient();
        trialInfoFragment.preferences = this.singletonComponent.purchasePreferencesProvider.get();
        trialInfoFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
        trialInfoFragment.singularAnalytics = this.singletonComponent.singularAnalyticsProvider.get();
    }

    @Override
    public void injectFragmentA() {
    }

    @Override
    public void injectClothesFragment(ClothesFragment clothesFragment) {
        clothesFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        clothesFragment.adsValidator = this.createEditRequest();
        clothesFragment.discardDialogCreator = this.createBackdropRequest();
        clothesFragment.sharedDependency = this.activityComponent.getSharedDependency();
        clothesFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        clothesFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        clothesFragment.preferences = this.singletonComponent.preferencesProvider.get();
    }

    @Override
    public void injectFenroVelFragment(FenroVelFragment fenroVelFragment) {
        fenroVelFragment.sessionManager = this.createEditRequest();
        fenroVelFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        fenroVelFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        fenroVelFragment.discardDialogCreator = this.createBackdropRequest();
        fenroVelFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        fenroVelFragment.storageManager = this.singletonComponent.remoteConfigManagerProvider.get();
        fenroVelFragment.consentManager = this.singletonComponent.purchasePreferencesProvider.get();
    }

    @Override
    public void injectShareFragment(ShareFragment shareFragment) {
        shareFragment.googleManager = this.singletonComponent.sessionRepositoryProvider.get();
        shareFragment.analytics = this.singletonComponent.fileStoreProvider.get();
    }

    @Override
    public void injectBackdropFragment(BackdropFragment backdropFragment) {
        backdropFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        backdropFragment.adsValidator = this.createEditRequest();
        backdropFragment.sharedDependency = this.activityComponent.getSharedDependency();
        backdropFragment.discardDialogCreator = this.createBackdropRequest();
        backdropFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        backdropFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        backdropFragment.preferences = this.singletonComponent.preferencesProvider.get();
    }

    /**
     * The factory holder comes from the activity component rather than being built here, so it
     * follows the activity's scope.
     */
    @Override
    public HiltViewModelFactories.FactoryHolder viewModelComponentBuilder() {
        return this.activityComponent.getFactoryHolder();
    }

    /**
     * Like createBackdropRequest, builds a new object per call from the same four sources in the
     * same argument order: ads manager, pref repository, remote config, context. Changing one
     * constructor's order does not change the other's.
     */
    public final AdsProvisionValidator createEditRequest() {
        Context context = this.singletonComponent.appContextModule.context;
        ImageBindingAdapters.checkNotNull(context);
        AdManager adManager = this.singletonComponent.sessionRepositoryProvider.get();
        RemoteConfigManager remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        PrefsRepository prefsRepository = AppProviderModule.providePrefRepository(this.singletonComponent);
        return new AdsProvisionValidator(adManager, prefsRepository, remoteConfig, context);
    }

    @Override
    public void injectFragmentG() {
    }

    @Override
    public void injectExtendedGalleryFragment(ExtendedGalleryFragment extendedGalleryFragment) {
        extendedGalleryFragment.googleManager = this.singletonComponent.sessionRepositoryProvider.get();
        extendedGalleryFragment.ads = this.singletonComponent.sessionRepositoryProvider.get();
        AppProviderModule.providePrefRepository(this.singletonComponent);
    }

    @Override
    public void injectEditorFragment(EditorFragment editorFragment) {
        editorFragment.subscriptionListener = AppProviderModule.prefsRepository(this.singletonComponent);
        editorFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        editorFragment.analyticsTracker = this.singletonComponent.analyticsRouterProvider.get();
    }

    @Override
    public void injectFragmentY() {
    }

    @Override
    public void injectFragmentR2() {
    }

    @Override
    public void injectFragmentU() {
    }

    @Override
    public void injectSellelixFragment(SellelixFragment sellelixFragment) {
        sellelixFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
        sellelixFragment.adsValidator = this.createEditRequest();
        sellelixFragment.sharedDependency = this.activityComponent.getSharedDependency();
        sellelixFragment.discardDialogCreator = this.createBackdropRequest();
        sellelixFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        sellelixFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
    }

    @Override
    public void injectUCropFragment(UCropFragment uCropFragment) {
        // UCropFragment receives no sharedDependency from the activity component, so it depends
        // only on singleton-scoped sources and the two factory methods.
        uCropFragment.adsValidator = this.createEditRequest();
        uCropFragment.adsConfig = this.singletonComponent.sessionRepositoryProvider.get();
        uCropFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        uCropFragment.discardDialogCreator = this.createBackdropRequest();
        uCropFragment.viewHelper = this.singletonComponent.preferencesProvider.get();
        uCropFragment.eventTracker = this.singletonComponent.fileStoreProvider.get();
    }

    @Override
    public void injectFitFragment(FitFragment fitFragment) {
        fitFragment.adsValidator = this.createEditRequest();
        fitFragment.sharedDependency = this.activityComponent.getSharedDependency();
        fitFragment.discardDialogCreator = this.createBackdropRequest();
        fitFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
        fitFragment.remoteConfig = this.singletonComponent.remoteDataSourceProvider.get();
        fitFragment.preferences = this.singletonComponent.preferencesProvider.get();
        fitFragment.fileStore = this.singletonComponent.fileStoreProvider.get();
    }

    @Override
    public void injectListingFragment(ListingFragment listingFragment) {
        listingFragment.analytics = this.singletonComponent.fileStoreProvider.get();
        listingFragment.googleManager = this.singletonComponent.sessionRepositoryProvider.get();
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        homeFragment.googleManager = this.singletonComponent.sessionRepositoryProvider.get();
        homeFragment.analytics = this.singletonComponent.fileStoreProvider.get();
        homeFragment.sessionHelper = this.singletonComponent.remoteDataSourceProvider.get();
        // As in injectHomeContainerFragment, a separate PreferenceStore is created per injection
        // from the singleton component's context.
        Context context = this.singletonComponent.appContextModule.context;
        ImageBindingAdapters.checkNotNull(context);
        homeFragment.galleryPreferences = new PreferenceStore(context);
        homeFragment.featureFlags = AppProviderModule.provideFeatureFlags(this.singletonComponent);
        homeFragment.remoteConfig = AppProviderModule.providePrefRepository(this.singletonComponent);
    }

    @Override
    public void injectLanguageFragment(LanguageFragment languageFragment) {
        languageFragment.sessionRepository = this.singletonComponent.sessionRepositoryProvider.get();
    }

    /**
     * The injector keeps no fields beyond these two, both fixed at construction, so the same
     * instance can inject any number of fragments without state carried between calls.
     */
    public FragmentInjector(AppProviderModule singletonComponent, ConnectListener activityComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectFragmentI() {
    }

    @Override
    public void injectFragmentQ() {
    }

    @Override
    public void injectFragmentJ2() {
    }

    @Override
    public void injectFragmentZ() {
    }

    @Override
    public void injectFragmentF() {
    }

    @Override
    public void injectFragmentT() {
    }

    @Override
    public void injectFragmentC0() {
    }

    @Override
    public void injectFragmentI0() {
    }

    @Override
    public void injectFragmentC2() {
    }

    @Override
    public void injectFragmentD2() {
    }

    @Override
    public void injectFragmentF2() {
    }

    @Override
    public void injectFragmentM2() {
    }
}
