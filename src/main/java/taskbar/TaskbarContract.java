package taskbar;

import android.view.View;

import androidx.lifecycle.LiveData;

/* data used by the View Layer*/
public interface TaskbarContract {

    /**
     * State is exposed as LiveData so the view observes changes; click handlers receive the tapped
     * view.
     */
    LiveData<TaskbarState> getState();

    void onPrimaryClick(View view);

    void onSecondaryClick(View view);
}
