/*
 * Holds the views of a tabbed feature list: a title, a TabLayout and a ViewPager2 inside a frame.
 * The title, the FeatureGroup items and a listener for the selected page are left for a subclass
 * to apply through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import features.FeatureGroup;

import java.util.List;

public abstract class TabsBinding extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView titleView;
    public String title;
    public List<FeatureGroup> items;
    public kotlin.jvm.functions.Function1<String, kotlin.Unit> onPageSelectedListener;

    public TabsBinding(Object _bindingComponent, View _root, ViewPager2 pager, FrameLayout container, TabLayout tabs, TextView titleView) {
        // The final 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.pager = pager;
        this.container = container;
        this.tabs = tabs;
        this.titleView = titleView;
    }

    public abstract void setItems(@Nullable List<FeatureGroup> items);

    public abstract void setOnPageSelectedListener(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> listener);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static TabsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the generated binding for layout_home_feature_list, and the result
        // is returned as a TabsBinding. Passing false for attachToRoot inflates against root's
        // layout parameters without adding the view to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.layout_home_feature_list, root, attachToRoot);
    }
}
