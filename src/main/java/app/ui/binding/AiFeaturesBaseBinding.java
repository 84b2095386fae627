/*
 * Abstract base for the six-tile feature grid binding. It holds the six included TextImageBinding
 * tiles, the bound feature list and the page-change callback, and leaves dirty tracking and
 * setters to the subclass. The 6 passed to ViewDataBinding is the number of observable local
 * fields, matching the local field ids 0 to 5 that AiFeatureListBinding.onFieldChange handles.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import features.FeatureGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AiFeaturesBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final TextImageBinding itemSlot1;

    @NonNull
    public final TextImageBinding itemSlot2;

    @NonNull
    public final TextImageBinding itemSlot3;

    @NonNull
    public final TextImageBinding itemSlot4;

    @NonNull
    public final TextImageBinding itemSlot5;

    @NonNull
    public final TextImageBinding itemSlot6;

    /**
     * List that the subclass splits across the tiles by position; null leaves every tile with a
     * null feature.
     */
    public FeatureGroup.AIFeatureList items;

    /**
     * Callback that the subclass passes unchanged to every tile.
     */
    public Function1<String, Unit> onPageChanged;

    public AiFeaturesBaseBinding(Object component, View root, TextImageBinding slot1, TextImageBinding slot2, TextImageBinding slot3, TextImageBinding slot4, TextImageBinding slot5, TextImageBinding slot6) {
        super(component, root, 6);
        this.itemSlot1 = slot1;
        this.itemSlot2 = slot2;
        this.itemSlot3 = slot3;
        this.itemSlot4 = slot4;
        this.itemSlot5 = slot5;
        this.itemSlot6 = slot6;
    }

    public abstract void setItems(@Nullable FeatureGroup.AIFeatureList items);

    public abstract void setOnPageChanged(@Nullable Function1<String, Unit> listener);

    @NonNull
    public static AiFeaturesBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates grid_ai_feature_layout through DataBindingUtil and returns the generated
        // binding for that layout, typed as this base class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.grid_ai_feature_layout, root, attachToRoot);
    }
}
