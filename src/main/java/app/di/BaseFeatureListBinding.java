/*
 * Declares the activity-level component: one field-injection method for each injected activity,
 * plus the entry points Hilt uses to get this activity's view-model factory and a builder for
 * fragment components. ConnectListener provides all of these implementations.
 */
package app.di;

import com.velvenia.pictroEdit.ui.MainActivity;

import ai.prinolix.photoeditor.home.HomeActivity;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as its users see it: the activities' injectors and the view-model
 * factory entry point.
 */
public abstract class BaseFeatureListBinding implements ActivityComponent, GeneratedComponent,
        HiltViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public abstract void injectEditorActivity(
            ai.prinolix.photoeditor.feature.parent.editor.EditorActivity editorActivity);

    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectHomeActivity(HomeActivity homeActivity);
}
