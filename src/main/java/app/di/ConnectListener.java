/*
 * Implements the activity component for one activity instance and keeps the singleton and retained
 * components it was built from. Each inject method assigns an activity's public fields directly
 * from singleton providers; for HomeActivity it also builds a new ErrorDialogLauncher around the
 * current activity. factory() pairs the view-model key set with a ViewModelFactoryBuilder over the
 * same two components. fragmentComponentBuilder hands out FragmentInjector instances that each
 * keep a reference back to this component.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.velvenia.pictroEdit.ui.MainActivity;

import ai.prinolix.photoeditor.home.HomeActivity;
import app.dialog.error.ErrorDialogLauncher;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.util.Set;

import app.viewmodel.HiltViewModelFactories;

/**
 * The activity component. Activity fields are set from the singleton component's providers; view
 * models named in VIEW_MODEL_KEYS are built by the view-model component of this activity.
 */
public class ConnectListener extends BaseFeatureListBinding {
    /**
     * Class names of the @HiltViewModel view models; any other view model goes to the default
     * factory.
     */
    public static final Set<String> VIEW_MODEL_KEYS = ViewModelComponentImpl.KEYS;

    /**
     * This same singleton component is passed on to every view-model and fragment component
     * created from this activity.
     */
    public final AppProviderModule singletonComponent;
    public final UniformUpdate activityRetainedComponent;
    /**
     * The activity given to the builder. In this class only HomeActivity's error dialog launcher
     * reads it.
     */
    public final Activity activity;

    public ConnectListener(AppProviderModule singletonComponent, UniformUpdate activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public void injectEditorActivity(ai.prinolix.photoeditor.feature.parent.editor.EditorActivity editorActivity) {
        // Each field gets its own get() call on its provider. Whether activities share an instance
        // depends on how that provider is scoped in AppProviderModule.
        editorActivity.remoteConfig = singletonComponent.remoteConfigManagerProvider.get();
        editorActivity.googleManager = singletonComponent.adManagerProvider.get();
        editorActivity.analytics = singletonComponent.analyticsRouterProvider.get();
        // Preferences come from a static helper on AppProviderModule, not from a provider field.
        editorActivity.preferenceManager = AppProviderModule.userPreferences(singletonComponent);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.updateManager = singletonComponent.appUpdateManagerProvider.get();
        mainActivity.analytics = singletonComponent.analyticsRouterProvider.get();
        mainActivity.googleManager = singletonComponent.adManagerProvider.get();
        mainActivity.remoteConfig = singletonComponent.remoteConfigManagerProvider.get();
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.googleManager = singletonComponent.adManagerProvider.get();
        homeActivity.remoteConfig = singletonComponent.remoteConfigManagerProvider.get();
        homeActivity.analytics = singletonComponent.analyticsRouterProvider.get();
        // A new launcher is built on every injection and holds this component's activity, so each
        // HomeActivity instance gets its own.
        homeActivity.errorDialogCreator = new ErrorDialogLauncher(singletonComponent.adManagerProvider.get(),
                AppProviderModule.prefsRepository(singletonComponent), singletonComponent.remoteConfigManagerProvider.get(), activity);
    }

    @Override
    public HiltViewModelFactories.FactoryHolder factory() {
        // View models whose class names are in VIEW_MODEL_KEYS are built through a view-model
        // component over the singleton and retained components held here.
        return new HiltViewModelFactories.FactoryHolder(VIEW_MODEL_KEYS,
                new ViewModelFactoryBuilder(singletonComponent, activityRetainedComponent));
    }

    /** Each fragment of this activity gets its own fragment component. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is ignored; what build() returns depends only on this
                // activity component, so every fragment gets an equivalent injector.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build call creates a new FragmentInjector, and each one refers back to this
                // activity component.
                return new FragmentInjector(singletonComponent, ConnectListener.this);
            }
        };
    }
}
