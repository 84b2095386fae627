/*
 * Binds a grid of six tiles, each an included item layout: the bound list's entries at positions 0
 * to 5 go one per tile, and the same page-change callback goes to every tile. Setters record a bit
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears
 * those bits, pushes only the changed values into the tiles, then runs each tile's own pending
 * bindings. Changes reported by the six tile bindings set further bits that keep
 * hasPendingBindings true until the next pass. invalidateAll marks everything and cascades to all
 * tiles.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import features.FeatureGroup;
import features.FeatureItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiFeatureListBinding extends AiFeaturesBaseBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    /**
     * Pending-work bits. Bits 1, 2, 4, 8, 16 and 32 record changes reported for local fields 0 to
     * 5 in that order; 64 marks the items, 128 the callback and 256 a full refresh.
     */
    public long mDirtyFlags;

    static {
        // Declares that root index 0 holds six includes of item_home_ai_feature, stored at binding
        // indices 1 to 6 of a 7-slot binding array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"item_home_ai_feature", "item_home_ai_feature",
                        "item_home_ai_feature", "item_home_ai_feature",
                        "item_home_ai_feature", "item_home_ai_feature"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.item_home_ai_feature, R.layout.item_home_ai_feature,
                        R.layout.item_home_ai_feature, R.layout.item_home_ai_feature,
                        R.layout.item_home_ai_feature, R.layout.item_home_ai_feature});
    }

    public AiFeatureListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 7-slot array using INCLUDES; index
        // 0 is the root ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, INCLUDES, null));
    }

    private AiFeatureListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The array order does not follow slot numbering. itemSlot1 is index 5, itemSlot2 index 1,
        // itemSlot3 index 4, itemSlot4 index 2, itemSlot5 index 6 and itemSlot6 index 3.
        // executeBindings keeps this pairing so that the include at index n shows list position
        // n-1.
        super(component, root,
                ((TextImageBinding) bindings[5]),
                ((TextImageBinding) bindings[1]),
                ((TextImageBinding) bindings[4]),
                ((TextImageBinding) bindings[2]),
                ((TextImageBinding) bindings[6]),
                ((TextImageBinding) bindings[3]));
        // Starts fully dirty; the constructor's closing invalidateAll replaces this with the
        // full-refresh bit 256.
        this.mDirtyFlags = -1L;
        // Each present include is linked back to this parent binding; the null checks skip any
        // include that is absent.
        ViewDataBinding slot = this.itemSlot1;
        if (slot != null) {
            setContainedBinding(slot);
        }

        slot = this.itemSlot2;
        if (slot != null) {
            setContainedBinding(slot);
        }

        slot = this.itemSlot3;
        if (slot != null) {
            setContainedBinding(slot);
        }

        ((ConstraintLayout) bindings[0])
                .setTag((Object) null);
        slot = this.itemSlot4;
        if (slot != null) {
            setContainedBinding(slot);
        }

        slot = this.itemSlot5;
        if (slot != null) {
            setContainedBinding(slot);
        }

        slot = this.itemSlot6;
        if (slot != null) {
            setContainedBinding(slot);
        }

        // Tags the root with this binding so binding lookups on the view return it.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass, which pushes items and callback to all tiles even when
        // neither was ever set, so tiles start with null values.
        this.invalidateAll();
    }

    /**
     * Change from local field 1: only fieldId 0 counts, and it is recorded as bit 2.
     */
    public final boolean onStateChanged2(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Change from local field 4: only fieldId 0 counts, and it is recorded as bit 16.
     */
    public final boolean onStateChanged3(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    /**
     * Stores the callback, marks bit 128 and schedules a rebind; the tiles receive the new
     * callback only when executeBindings next runs.
     */
    public final void setOnPageChanged(@Nullable Function1<String, Unit> listener) {
        this.onPageChanged = listener;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        // Notifies property 39, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(39);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags in one locked step, so changes that arrive during this pass
        // stay set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FeatureGroup.AIFeatureList featureList = this.items;
        Function1<String, Unit> pageChanged = this.onPageChanged;
        // Tiles get new features when the items or a full refresh is pending: 64 | 256 = 320.
        long itemsDirty = dirtyFlags & 320L;
        FeatureItem.AIFeature feature2;
        FeatureItem.AIFeature feature5;
        FeatureItem.AIFeature feature0;
        FeatureItem.AIFeature feature1;
        FeatureItem.AIFeature feature3;
        FeatureItem.AIFeature feature4;
        if (itemsDirty != 0L) {
            List features;
            // A null list object or a null features list leaves every tile with a null feature.
            if (featureList != null) {
                features = featureList.features;
            } else {
                features = null;
            }

            if (features != null) {
                // getFromList returns null for an index past the end. A list of four entries
                // therefore fills positions 0 to 3 and leaves the tiles for positions 4 and 5 with
                // null.
                feature3 = (FeatureItem.AIFeature) getFromList(features, 3);
                feature5 = (FeatureItem.AIFeature) getFromList(features, 5);
                feature1 = (FeatureItem.AIFeature) getFromList(features, 1);
                feature4 = (FeatureItem.AIFeature) getFromList(features, 4);
                feature2 = (FeatureItem.AIFeature) getFromList(features, 2);
                feature0 = (FeatureItem.AIFeature) getFromList(features, 0);
            } else {
                feature5 = null;
                feature0 = feature5;
                feature1 = feature0;
                feature3 = feature1;
                feature4 = feature1;
                feature2 = feature1;
            }

            if (feature3 == null) {
                feature3 = null;
            }

            if (feature5 == null) {
                feature5 = null;
            }

            if (feature1 == null) {
                feature1 = null;
            }

            if (feature4 == null) {
                feature4 = null;
            }

            if (feature2 == null) {
                feature2 = null;
            }

            if (feature0 == null) {
                feature0 = null;
            }
        } else {
            feature2 = null;
            feature5 = feature2;
            feature0 = feature2;
            feature1 = feature2;
            feature3 = feature2;
            feature4 = feature2;
        }

        // Callback bits: 128 | 256 = 384, so a full refresh also re-sends the callback.
        long listenerDirty = dirtyFlags & 384L;
        if (itemsDirty != 0L) {
            // Follows the constructor's pairing, e.g. itemSlot1 is include index 5 and gets
            // position 4, and itemSlot2 is index 1 and gets position 0.
            this.itemSlot1.setFeatureItem(feature4);
            this.itemSlot2.setFeatureItem(feature0);
            this.itemSlot3.setFeatureItem(feature3);
            this.itemSlot4.setFeatureItem(feature1);
            this.itemSlot5.setFeatureItem(feature5);
            this.itemSlot6.setFeatureItem(feature2);
        }

        // Every tile receives the same callback instance.
        if (listenerDirty != 0L) {
            this.itemSlot1.setOnTextSelected(pageChanged);
            this.itemSlot2.setOnTextSelected(pageChanged);
            this.itemSlot3.setOnTextSelected(pageChanged);
            this.itemSlot4.setOnTextSelected(pageChanged);
            this.itemSlot5.setOnTextSelected(pageChanged);
            this.itemSlot6.setOnTextSelected(pageChanged);
        }

        // Runs each tile's pending bindings now, after the new values are set, so the tiles update
        // within this same pass.
        executeBindingsOn(this.itemSlot2);
        executeBindingsOn(this.itemSlot4);
        executeBindingsOn(this.itemSlot6);
        executeBindingsOn(this.itemSlot3);
        executeBindingsOn(this.itemSlot1);
        executeBindingsOn(this.itemSlot5);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first; if they are clear, any tile with pending
        // work still makes the result true.
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            if (pending) {
                return true;
            }
        }

        return this.itemSlot2.hasPendingBindings()
                || this.itemSlot4.hasPendingBindings()
                || this.itemSlot6.hasPendingBindings()
                || this.itemSlot3.hasPendingBindings()
                || this.itemSlot1.hasPendingBindings()
                || this.itemSlot5.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them: bit 256 alone selects both the items
            // branch and the callback branch of executeBindings.
            this.mDirtyFlags = 256L;
        }

        // Each tile is invalidated as well, so its own bindings fully rerun when executeBindingsOn
        // reaches it.
        this.itemSlot2.invalidateAll();
        this.itemSlot4.invalidateAll();
        this.itemSlot6.invalidateAll();
        this.itemSlot3.invalidateAll();
        this.itemSlot1.invalidateAll();
        this.itemSlot5.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which observed field changed (0 to 5) and maps to bits 1, 2, 4, 8, 16
        // and 32; only fieldId 0 is acted on. executeBindings tests none of these bits, so they
        // only keep hasPendingBindings true until the next pass clears them.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            } else {
                                object = (TextImageBinding) object;
                                return this.onStateChanged1(fieldId);
                            }
                        } else {
                            object = (TextImageBinding) object;
                            return this.onStateChanged3(fieldId);
                        }
                    } else {
                        object = (TextImageBinding) object;
                        return this.onStateChanged4(fieldId);
                    }
                } else {
                    object = (TextImageBinding) object;
                    return this.onStateChanged5(fieldId);
                }
            } else {
                object = (TextImageBinding) object;
                return this.onStateChanged2(fieldId);
            }
        } else {
            // Local field 0 is handled inline and sets bit 1.
            object = (TextImageBinding) object;
            boolean changed = false;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    /**
     * Change from local field 5: only fieldId 0 counts, and it is recorded as bit 32.
     */
    public final boolean onStateChanged1(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Change from local field 3: only fieldId 0 counts, and it is recorded as bit 8.
     */
    public final boolean onStateChanged4(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Change from local field 2: only fieldId 0 counts, and it is recorded as bit 4.
     */
    public final boolean onStateChanged5(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    @Override
    public final void setItems(@Nullable FeatureGroup.AIFeatureList items) {
        // Routes through setVariable with id 23, so both entry points share the same dirty marking
        // and notification.
        setVariable(23, items);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 23 stores the list, marks bit 64, notifies property 23 and schedules a rebind. Id 39
        // defers to setOnPageChanged. Any other id returns false to report it was not handled.
        if (23 == variableId) {
            this.items = (FeatureGroup.AIFeatureList) value;
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            this.notifyPropertyChanged(23);
            this.requestRebind();
        } else {
            if (39 != variableId) {
                return false;
            }

            this.setOnPageChanged((Function1) value);
        }

        return true;
    }
}
