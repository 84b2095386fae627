/*
 * Base data binding for the filter screen layout. It exposes the screen's views and five
 * included-layout bindings as final fields, along with a view model and a filter state variable.
 * inflate creates the concrete binding through DataBindingUtil. The abstract setters store each
 * variable and schedule a rebind in the subclass, which reads the fields back during its binding
 * pass to configure the included bindings.
 */
package filterbinding;

import ai.prinolix.photoeditor.filter.FilterViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;

public abstract class AbstractFilterBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final View bgRvFeatures;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final GLView glView;

    @NonNull
    public final EditorToolbarBinding filterBottomBar;

    @NonNull
    public final PlayerControlsBinding taskBar;

    @NonNull
    public final SliderToolbarBinding loadingDialog;

    @NonNull
    public final DummyLoadingBinding bottomBar;

    @NonNull
    public final LoadingCardBinding progressCard;

    @NonNull
    public final RecyclerView featureList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by setViewModel; a null value makes the subclass hide the task bar and hand null to
     * every included binding.
     */
    public FilterViewModel viewModel;

    /**
     * Written by setFilterState and passed to filterBottomBar.setItem on the next binding pass.
     */
    public TitledItem filterState;

    public AbstractFilterBinding(Object bb, View v, View bgRvFeatures, FrameLayout frameContainer, GLView glView,
                                 EditorToolbarBinding filterBottomBar, PlayerControlsBinding taskBar,
                                 SliderToolbarBinding loadingDialog, DummyLoadingBinding bottomBar,
                                 LoadingCardBinding progressCard, RecyclerView featureList,
                                 Toolbar toolbar) {
        // 6 is the number of observable local fields; the subclass's onFieldChange handles ids 0
        // through 5.
        super(bb, v, 6);
        this.bgRvFeatures = bgRvFeatures;
        this.frameContainer = frameContainer;
        this.glView = glView;
        this.filterBottomBar = filterBottomBar;
        this.taskBar = taskBar;
        this.loadingDialog = loadingDialog;
        this.bottomBar = bottomBar;
        this.progressCard = progressCard;
        this.featureList = featureList;
        this.toolbar = toolbar;
    }

    /** The slider panel, as the screen names it. */
    public SliderToolbarBinding getSliderModel() {
        return loadingDialog;
    }

    /**
     * The return type is inferred at the call site, so the generated binding for filter_fragment
     * must be this class, or the assignment throws ClassCastException.
     */
    public static AbstractFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.filter_fragment, root, attachToRoot);
    }

    /**
     * Implementations store the value, which may be null, and request a rebind.
     */
    public abstract void setViewModel(@Nullable FilterViewModel viewModel);

    public abstract void setFilterState(@Nullable TitledItem filterState);
}
