/*
 * Declares the fragment-level component. It combines Hilt's FragmentComponent with many
 * per-feature injector interfaces, so a fragment's generated base can cast the component to its
 * own interface and call that interface's inject method. Some of those interface methods are
 * implemented here as no-ops, and two typed inject overloads forward to the matching abstract
 * method. Every other method is abstract and is left to the concrete component, including
 * viewModelComponentBuilder, which factory() returns.
 */
package app.di;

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
import app.text.dialog.TextToArtDialog;
import com.velvenia.pictroEdit.ui.language.LanguageFragment;
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingFragment;
import com.velvenia.pictroEdit.ui.splash.SplashFragment;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component as the fragments see it: one injector method per injected fragment and
 * the view-model factory entry point. {@link FragmentInjector} implements it.
 */
public abstract class ProcessRunnable implements FragmentComponent, GeneratedComponent,
        HiltViewModelFactories.FragmentEntryPoint, app.editor.fragment.EditorInjector,
        app.clothes.ClothesFragmentInjector, app.remover.RemoverFragmentInjector,
        app.shadow.HostAttachListener,
        hint.HintDialog_GeneratedInjector, playback.TutorialFragmentInjector,
        app.ui.hilt.FragmentInjector, app.backdrop.ui2.CustomFragmentInjector,
        sky.feature.callbacks.SkyFeatureInjector, adjustments.FragmentInjector,
        app.backdrop5.FragmentInjector, app.base.fragment.FragmentInjector,
        app.clothes.custom.HiltFragmentInjector, app.color.FragmentInjector,
        app.feature.ui.FeatureInjector, app.feature.ui.FitFeatureInjector,
        backdrop.BackdropFragmentInjector, app.colortext.ColorTextInjector,
        app.review.FragmentInjector, app.adjust.AdjustFragmentInjector, app.filter.FragmentInjector,
        app.fenrovel.FenroVelFragmentInjector, app.fit.jobs.FitFragmentInjector,
        app.backdrop.ui.BackdropFragmentInjector {

    /** The fragments and dialogs whose bases call these have no injected fields. */
    @Override
    public void inject() {
    }

    /**
     * A no-op like inject(); the bases that call it have nothing to inject, so the method only has
     * to exist.
     */
    @Override
    public void injectFragment() {
    }

    /**
     * The dialog is received but not touched; this component sets no fields on it.
     */
    @Override
    public void injectHintDialog(ai.prinolix.photoeditor.feature.hint.HintDialog dialog) {
    }

    /** The text tool's shadow tab (app.shadow.HiltFragmentRootBase) has no injected fields. */
    @Override
    public void onHostAttached() {
    }

    /**
     * The tutorial fragment gets no fields from this component, and the call returns without
     * touching it.
     */
    @Override
    public void injectTutorialFragment(ai.prinolix.tutorial.ui.TutorialFragment tutorialFragment) {
    }

    /**
     * Abstract injectors like this one get their bodies in the concrete fragment component. Adding
     * a new injected fragment means declaring a method here and implementing it there.
     */
    public abstract void injectEnhanceEditorFragment(EnhanceEditorFragment enhanceEditorFragment);

    public abstract void injectTextFragment(TextFragment textFragment);

    public abstract void injectSplashFragment(SplashFragment splashFragment);

    public abstract void injectFeedbackFragment(FeedbackFragment feedbackFragment);

    public abstract void injectRemoverFragment(RemoverFragment removerFragment);

    /**
     * Takes no argument, so the implementation receives no fragment instance from this call.
     */
    public abstract void injectFragmentK0();

    public abstract void injectHomeContainerFragment(HomeContainerFragment homeContainerFragment);

    public abstract void injectPurchaseFragment(PurchaseFragment purchaseFragment);

    public abstract void injectSkyFragment(SkyFragment skyFragment);

    public abstract void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);

    public abstract void injectAdjustFragment(AdjustFragment adjustFragment);

    public abstract void injectFragmentR();

    public abstract void injectEditorHomeFragment(EditorHomeFragment editorHomeFragment);

    public abstract void injectFragmentD();

    public abstract void injectFragmentY2();

    public abstract void injectFilterFragment(FilterFragment filterFragment);

    public abstract void injectFragmentT2();

    public abstract void injectFragmentL();

    public abstract void injectFragmentV();

    public abstract void injectFragmentC();

    public abstract void injectEditorTextFragment(EditorTextFragment editorTextFragment);

    public abstract void injectStickerFragment(StickerFragment stickerFragment);

    public abstract void injectFragmentD0();

    public abstract void injectFragmentP();

    public abstract void injectFragmentM();

    public abstract void injectFragmentF0();

    /**
     * Dialogs such as TextToArtDialog are also injected through this fragment component.
     */
    public abstract void injectTextToArtDialog(TextToArtDialog textToArtDialog);

    public abstract void injectFragmentE0();

    public abstract void injectFragmentJ();

    public abstract void injectFragmentN();

    public abstract void injectFragmentA0();

    public abstract void injectPurchaseParentFragment(PurchaseParentFragment purchaseParentFragment);

    public abstract void injectTrialInfoFragment(TrialInfoFragment trialInfoFragment);

    public abstract void injectFragmentA();

    public abstract void injectClothesFragment(ClothesFragment clothesFragment);

    public abstract void injectFenroVelFragment(FenroVelFragment fenroVelFragment);

    public abstract void injectShareFragment(ShareFragment shareFragment);

    public abstract void injectBackdropFragment(BackdropFragment backdropFragment);

    /**
     * Satisfies the backdrop feature's injector interface by delegating to the abstract method, so
     * both entry points set the same fields.
     */
    @Override
    public void inject(BackdropFragment backdropFragment) {
        injectBackdropFragment(backdropFragment);
    }

    /**
     * Supplies the holder that factory() hands to the Hilt view-model factory lookup; the concrete
     * component chooses its keys and builder.
     */
    public abstract HiltViewModelFactories.FactoryHolder viewModelComponentBuilder();

    public abstract void injectFragmentG();

    public abstract void injectExtendedGalleryFragment(ExtendedGalleryFragment extendedGalleryFragment);

    public abstract void injectEditorFragment(EditorFragment editorFragment);

    public abstract void injectFragmentY();

    public abstract void injectFragmentR2();

    public abstract void injectFragmentU();

    public abstract void injectSellelixFragment(SellelixFragment sellelixFragment);

    public abstract void injectUCropFragment(UCropFragment uCropFragment);

    public abstract void injectFitFragment(FitFragment fitFragment);

    /**
     * Forwards the same way as inject(BackdropFragment), this time for the fit feature's injector
     * interface.
     */
    @Override
    public void inject(FitFragment fitFragment) {
        injectFitFragment(fitFragment);
    }

    public abstract void injectListingFragment(ListingFragment listingFragment);

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectLanguageFragment(LanguageFragment languageFragment);

    public abstract void injectFragmentI();

    public abstract void injectFragmentQ();

    public abstract void injectFragmentJ2();

    public abstract void injectFragmentZ();

    public abstract void injectFragmentF();

    public abstract void injectFragmentT();

    public abstract void injectFragmentC0();

    public abstract void injectFragmentI0();

    public abstract void injectFragmentC2();

    public abstract void injectFragmentD2();

    public abstract void injectFragmentF2();

    public abstract void injectFragmentM2();

    /**
     * The fragment entry point returns exactly what viewModelComponentBuilder returns, and no keys
     * or defaults are added here.
     */
    @Override
    public HiltViewModelFactories.FactoryHolder factory() {
        return viewModelComponentBuilder();
    }
}
