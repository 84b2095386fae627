package app.di;

import com.velvenia.pictroEdit.ui.MainActivity;

import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as its users see it: the activities' injectors, the fragment component
 * builder and the view-model factory entry point.
 */
public abstract class BaseFeatureListBinding implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HiltViewModelFactories.ActivityEntryPoint {
    public abstract void injectEditorActivity(
            ai.prinolix.photoeditor.feature.parent.editor.EditorActivity editorActivity);

    public abstract void injectMainActivity(MainActivity mainActivity);
}
