/*
 * Declares the three views of the adjust option item for the adapters to fill. The layout has no
 * variables, so the class holds only view references, and its subclass finds them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

/** Binding of item_adjust_option: an icon in a frame and a title; the adapters fill them. */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout iconView;
    @NonNull
    public final ImageView appliedStateIcon;
    @NonNull
    public final TextView titleView;

    /**
     * A local field count of 0 means this binding observes nothing.
     */
    protected ItemBinding(Object bindingComponent, View root, FrameLayout iconView, ImageView appliedStateIcon,
            TextView titleView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.appliedStateIcon = appliedStateIcon;
        this.titleView = titleView;
    }

    /**
     * Inflates through DataBindingUtil, which builds the matching implementation; with
     * attachToRoot false, the parent only supplies layout params.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_adjust_option, root, attachToRoot);
    }
}
