/*
 * Abstract base for a six-tile grid binding built from ImageTextBinding tiles. It holds the tiles,
 * a FeatureGroup.FeatureList and a page-change callback, and leaves the setters and dirty tracking
 * to subclasses. The 6 passed to ViewDataBinding sets how many local fields the binding can
 * observe.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import features.FeatureGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AiItemsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final ImageTextBinding itemSlot1;

    @NonNull
    public final ImageTextBinding itemSlot2;

    @NonNull
    public final ImageTextBinding itemSlot3;

    @NonNull
    public final ImageTextBinding itemSlot4;

    @NonNull
    public final ImageTextBinding itemSlot5;

    @NonNull
    public final ImageTextBinding itemSlot6;

    public FeatureGroup.FeatureList items;

    public Function1<String, Unit> onPageChanged;

    public AiItemsBaseBinding(Object component, View root, ImageTextBinding slot1, ImageTextBinding slot2, ImageTextBinding slot3, ImageTextBinding slot4, ImageTextBinding slot5, ImageTextBinding slot6) {
        super(component, root, 6);
        this.itemSlot1 = slot1;
        this.itemSlot2 = slot2;
        this.itemSlot3 = slot3;
        this.itemSlot4 = slot4;
        this.itemSlot5 = slot5;
        this.itemSlot6 = slot6;
    }

    public abstract void setItems(@Nullable FeatureGroup.FeatureList items);

    public abstract void setOnPageChanged(@Nullable Function1<String, Unit> listener);

    @NonNull
    public static AiItemsBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates grid_feature_layout through DataBindingUtil and returns the generated binding,
        // typed as this base class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.grid_feature_layout, root, attachToRoot);
    }
}
