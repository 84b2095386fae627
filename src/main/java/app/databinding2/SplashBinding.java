/*
 * Holds the splash screen's views: a retry button and three ConstraintLayout Group views for the
 * loading, error and content states. It also holds the SplashViewModel variable. The subclass
 * switches the groups on and off from the model's LiveData. inflate creates the concrete binding
 * for the splash layout through DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;
import com.velvenia.pictroEdit.ui.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {

    public static final int UNSET_ID = 0;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final Group contentGroup;

    public SplashViewModel viewModel;
    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    public SplashBinding(Object DataBindingComponent, View root, MaterialButton retryButton, Group loadingGroup,
                         Group errorGroup, Group contentGroup) {
        // Reserves three local field slots, 0-2, for the loading, failure and success LiveData
        // that the subclass registers.
        super(DataBindingComponent, root, 3);

        this.retryButton = retryButton;
        this.loadingGroup = loadingGroup;
        this.errorGroup = errorGroup;
        this.contentGroup = contentGroup;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree. The LiveData values are only observed once a lifecycle owner
        // has been set on the binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash, null, false);
    }
}
