/*
 * Injects its BaseActivity the first time a context becomes available, setting injected first so
 * later callbacks skip the work. The casts mean the activity must be a MainActivity, or a
 * ClassCastException is thrown.
 */
package app.di;

import android.content.Context;

import com.velvenia.pictroEdit.ui.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        BaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((BaseFeatureListBinding) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }

    public ActivityContextListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
