/*
 * Context-available callback that BaseHiltActivity registers in its constructor. When the activity
 * gets its context, it marks the activity as injected and injects it through the generated
 * component.
 */
package app.ui.editor;

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.BaseFeatureListBinding;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityContextListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        // The flag limits injection to once per activity instance.
        if (baseHiltActivity.injected) {
            return;
        }
        // Both casts are required: the component must be a BaseFeatureListBinding and the activity
        // an EditorActivity, or ClassCastException is thrown.
        baseHiltActivity.injected = true;
        ((BaseFeatureListBinding) baseHiltActivity.generatedComponent()).injectEditorActivity((EditorActivity) baseHiltActivity);
    }
}
