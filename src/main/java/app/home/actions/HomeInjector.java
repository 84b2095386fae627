/*
 * Injects a HomeActivityBase once its context becomes available, casting its generated component
 * to BaseFeatureListBinding and the activity to HomeActivity.
 */
package app.home.actions;

import ai.prinolix.photoeditor.home.HomeActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.BaseFeatureListBinding;

public final class HomeInjector implements OnContextAvailableListener {
    public final HomeActivityBase activity;

    public HomeInjector(HomeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HomeActivityBase activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback does nothing. An activity
            // that is not a HomeActivity fails the cast.
            activity.injected = true;
            ((BaseFeatureListBinding) activity.generatedComponent()).injectHomeActivity((HomeActivity) activity);
        }
    }
}
