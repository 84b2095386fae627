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

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import discarddialog.DiscardDialogCreator;
import app.session.PrefsRepository;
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
        // adsProvisionValidator, errorDialogCreator and discardDialogCreator have no provider yet.
        enhanceEditorFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        enhanceEditorFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        enhanceEditorFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectTextFragment(TextFragment textFragment) {
        // Unlike the other editing fragments, this one receives no ads validator and no remote
        // config.
        textFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        textFragment.fontManager = AppProviderModule.assetManager(this.singletonComponent);
        textFragment.analyticsTracker = this.singletonComponent.analyticsRouterProvider.get();
        textFragment.discardDialogCreator = this.createBackdropRequest();
        textFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        splashFragment.analyticsTracker = this.singletonComponent.analyticsRouterProvider.get();
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
        feedbackFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
    }

    @Override
    public void injectRemoverFragment(RemoverFragment removerFragment) {
        removerFragment.adsProvisionValidator = this.createEditRequest();
        removerFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        removerFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        removerFragment.discardDialogCreator = this.createBackdropRequest();
        removerFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        removerFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectFragmentK0() {
    }

    @Override
    public void injectHomeContainerFragment(HomeContainerFragment homeContainerFragment) {
        homeContainerFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
        homeContainerFragment.googleManager = this.singletonComponent.adManagerProvider.get();

        // The preference store is built here with new on each injection, from the singleton
        // component's context rather than from the fragment, so two fragments never share one
        // store object.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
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
        purchaseFragment.restartApplication = AppProviderModule.sessionStore(this.singletonComponent);
    }

    @Override
    public void injectSkyFragment(SkyFragment skyFragment) {
        // Sky, Adjust, Filter, Sticker, Clothes, FenroVel, Backdrop and Fit receive the same seven
        // values; Enhance, Remover and Sellelix receive the same set minus preferences.
        skyFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        skyFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        skyFragment.discardDialogCreator = this.createBackdropRequest();
        skyFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        skyFragment.sessionStore = this.createEditRequest();
        skyFragment.adsHelper = this.singletonComponent.purchasePreferencesProvider.get();
        skyFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment) {
        onBoardingFragment.client = this.singletonComponent.paymentClient();
        onBoardingFragment.preferences = this.singletonComponent.purchasePreferencesProvider.get();
        onBoardingFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
        onBoardingFragment.singularAnalytics = this.singletonComponent.singularAnalyticsProvider.get();
        onBoardingFragment.restartApplication = AppProviderModule.sessionStore(this.singletonComponent);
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
        editorHomeFragment.editorHelper = this.singletonComponent.analyticsRouterProvider.get();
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
        filterFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        filterFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        filterFragment.dialogCreator = this.singletonComponent.remoteConfigManagerProvider.get();
        filterFragment.discardDialogCreator = this.createBackdropRequest();
        filterFragment.googleManager = this.singletonComponent.adManagerProvider.get();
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
        editorTextFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        editorTextFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectStickerFragment(StickerFragment stickerFragment) {
        stickerFragment.adsProvisionValidator = this.createEditRequest();
        stickerFragment.analyticsTracker = this.singletonComponent.analyticsRouterProvider.get();
        stickerFragment.googleManager = this.singletonComponent.remoteConfigManagerProvider.get();
        stickerFragment.shareHelper = this.singletonComponent.purchasePreferencesProvider.get();
        stickerFragment.discardDialogCreator = this.createBackdropRequest();
        stickerFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        stickerFragment.adManager = this.singletonComponent.adManagerProvider.get();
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
        textToArtDialog.analytics = this.singletonComponent.analyticsRouterProvider.get();
        textToArtDialog.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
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
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        DiscardDialogCreator discardDialogCreator = new DiscardDialogCreator(this.singletonComponent.adManagerProvider.get(), AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(), context);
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
        trialInfoFragment.restartApplication = AppProviderModule.sessionStore(this.singletonComponent);
    }

    @Override
    public void injectFragmentA() {
    }

    @Override
    public void injectClothesFragment(ClothesFragment clothesFragment) {
        clothesFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        clothesFragment.appConfig = this.createEditRequest();
        clothesFragment.discardDialogCreator = this.createBackdropRequest();
        clothesFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        clothesFragment.featureDialog = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        clothesFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
        clothesFragment.preferences = this.singletonComponent.purchasePreferencesProvider.get();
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
        shareFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        shareFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
    }

    @Override
    public void injectBackdropFragment(BackdropFragment backdropFragment) {
        backdropFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        backdropFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
        backdropFragment.discardDialogCreator = this.createBackdropRequest();
        backdropFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        backdropFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    /**
     * The factory holder comes from the activity component rather than being built here, so it
     * follows the activity's scope.
     */
    @Override
    public HiltViewModelFactories.FactoryHolder viewModelComponentBuilder() {
        return this.activityComponent.factory();
    }

    /**
     * Like createBackdropRequest, builds a new object per call from the same four sources in the
     * same argument order: ads manager, pref repository, remote config, context. Changing one
     * constructor's order does not change the other's.
     */
    public final AdsProvisionValidator createEditRequest() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        AdManager adManager = this.singletonComponent.adManagerProvider.get();
        RemoteConfigManager remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
        PrefsRepository prefsRepository = AppProviderModule.prefsRepository(this.singletonComponent);
        return new AdsProvisionValidator(adManager, prefsRepository, remoteConfig, context);
    }

    @Override
    public void injectFragmentG() {
    }

    @Override
    public void injectExtendedGalleryFragment(ExtendedGalleryFragment extendedGalleryFragment) {
        extendedGalleryFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        extendedGalleryFragment.ads = this.singletonComponent.adManagerProvider.get();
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
        sellelixFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        sellelixFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        sellelixFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectUCropFragment(UCropFragment uCropFragment) {
        // UCropFragment receives no sharedDependency from the activity component, so it depends
        // only on singleton-scoped sources and the two factory methods.
        uCropFragment.adsProvisionValidator = this.createEditRequest();
        uCropFragment.adsConfig = this.singletonComponent.adManagerProvider.get();
        uCropFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
        uCropFragment.discardDialogCreator = this.createBackdropRequest();
        uCropFragment.viewHelper = this.singletonComponent.purchasePreferencesProvider.get();
        uCropFragment.eventTracker = this.singletonComponent.analyticsRouterProvider.get();
    }

    @Override
    public void injectFitFragment(FitFragment fitFragment) {
        fitFragment.adHelper = this.createEditRequest();
        fitFragment.discardDialogCreator = this.createBackdropRequest();
        fitFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        fitFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
        fitFragment.appConfig = this.singletonComponent.purchasePreferencesProvider.get();
        fitFragment.analyticsBroadcast = this.singletonComponent.analyticsRouterProvider.get();
        fitFragment.errorDialogCreator = new app.dialog.error.ErrorDialogLauncher(this.singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(this.singletonComponent), this.singletonComponent.remoteConfigManagerProvider.get(),
                this.activityComponent.activity);
    }

    @Override
    public void injectListingFragment(ListingFragment listingFragment) {
        listingFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
        listingFragment.googleManager = this.singletonComponent.adManagerProvider.get();
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        homeFragment.googleManager = this.singletonComponent.adManagerProvider.get();
        homeFragment.analytics = this.singletonComponent.analyticsRouterProvider.get();
        homeFragment.sessionHelper = this.singletonComponent.remoteConfigManagerProvider.get();
        // As in injectHomeContainerFragment, a separate PreferenceStore is created per injection
        // from the singleton component's context.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
        homeFragment.galleryPreferences = new PreferenceStore(context);
        homeFragment.preferenceManager = AppProviderModule.userPreferences(this.singletonComponent);
        homeFragment.remoteConfig = this.singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectLanguageFragment(LanguageFragment languageFragment) {
        languageFragment.googleManager = this.singletonComponent.adManagerProvider.get();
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
