/*
 * Binds the gallery layout to a GalleryViewModel, an onRefresh runnable and an included ad layout.
 * Setters and LiveData callbacks set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits affect. The bits
 * are 1 for the included ad binding, 2 for the view model's LiveData value, 16 for onRefresh, 32
 * for the view model and 64 for a full rebind. The back button text follows the current Album
 * name, and the image button runs onRefresh through clickCallback.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ads.model.AdManager;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickPositionListener;
import app.media.model.Album;
import com.velvenia.pictroEdit.R;
import events.ViewState;

public final class GalleryBinding2 extends GalleryBinding implements ClickPositionListener.ItemClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set until invalidateAll() narrows it to the full-rebind bit 64.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final ClickPositionListener clickCallback;

    static {
        // Seven views are bound. Slot 3 is the included ad layout under the root at slot 0, slots
        // 4 to 6 are found by id, and slots 1 and 2 are the buttons.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        String[] layoutNames = new String[1];
        layoutNames[0] = "gallery_bottom_native_ad";
        INCLUDES.setIncludes(0, layoutNames, new int[]{3}, new int[]{R.layout.gallery_bottom_native_ad});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 4);
        VIEWS_WITH_IDS.put(R.id.ivDone, 5);
        VIEWS_WITH_IDS.put(R.id.rvImages, 6);
    }

    public GalleryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, and the private constructor casts each slot to the
        // view type that GalleryBinding expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private GalleryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        super(bindingComponent, root, (AppCompatButton) objects[1], (AppCompatImageView) objects[2],
                (AppCompatImageView) objects[5], (NativeAdBinding) objects[3], (ConstraintLayout) objects[0],
                (RecyclerView) objects[6], (Toolbar) objects[4]);
        // Clearing the tags that the layout used for binding lookup leaves those views with plain
        // tags afterwards.
        this.backButton.setTag(null);
        this.imageButton.setTag(null);
        setContainedBinding(this.nativeAdBinding);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is created once and reused; executeBindings attaches it only on a full
        // rebind.
        this.clickCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        // The included ad binding is invalidated too, so a full rebind also refreshes the ad
        // layout.
        this.nativeAdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.nativeAdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.nativeAdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while
            // binding runs sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryViewModel viewModel = this.viewModel;
        // Mask 98 is 64 | 32 | 2. Example: setViewModel sets bit 32, 32 & 98 = 32, so the LiveData
        // is re-registered and the text is reset. setOnRefresh sets bit 16, 16 & 98 = 0, so the
        // text is left alone and the runnable is read only when a click happens.
        long j = dirtyFlags & 98;
        LiveData imageGroupsTransformed = null;
        String name = null;
        if (j != 0) {
            if (viewModel != null) {
                imageGroupsTransformed = viewModel.getImageGroupsTransformed();
            }
            // Points local field 1 at the current view model's LiveData, so later value changes
            // arrive in onFieldChange with id 1.
            updateLiveDataRegistration(1, (LiveData) imageGroupsTransformed);
            Album value = imageGroupsTransformed != null ? (Album) imageGroupsTransformed.getValue() : null;
            if (value != null) {
                name = value.getName();
            }
        }
        if (j != 0) {
            // With no view model, no LiveData value or no Album, name stays null and the button
            // text is set to null.
            TextViewBindingAdapter.setText(this.backButton, name);
        }
        if ((dirtyFlags & 64) != 0) {
            // The listener only needs attaching once, so only a full rebind sets it.
            this.imageButton.setOnClickListener(this.clickCallback);
        }
        executeBindingsOn(this.nativeAdBinding);
    }

    // Field 0 is the included ad layout, field 1 the view model's live data.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData data = (LiveData) object;
            return onLiveDataChanged(fieldId);
        }
        NativeAdBinding adBinding = (NativeAdBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is not in mask 98. The ad layout itself is refreshed by executeBindingsOn
                // at the end of each pass.
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onLiveDataChanged(int bindingIndex) {
        // Only field id 0 counts as a change and marks bit 2; any other id is reported as
        // unchanged.
        if (bindingIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        if (20 == variableId) {
            // This branch stores the adapter directly and sets no dirty bit, so it does not
            // request a rebind by itself.
            galleryAdapter = (ViewState) object;
        } else if (15 == variableId) {
            setGoogleManager((AdManager) object);
        } else if (4 == variableId) {
            setOnRefresh((Runnable) object);
        } else if (44 != variableId) {
            return false;
        } else {
            setViewModel((GalleryViewModel) object);
        }
        return true;
    }

    @Override
    public final void setAdapter(@Nullable ViewState adapter) {
        this.galleryAdapter = adapter;
    }

    @Override
    public final void setGoogleManager(@Nullable AdManager googleManager) {}

    @Override
    public final void setViewModel(@Nullable GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is inside mask 98, so the next pass re-registers the LiveData and rereads the
            // album name.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setOnRefresh(@Nullable Runnable refresh) {
        this.onRefresh = refresh;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * The click index is ignored; a click runs onRefresh only when one has been set.
     */
    @Override
    public final void onItemClick(int index) {
        Runnable runnable = this.onRefresh;
        if ((runnable != null ? 1 : 0) != 0) {
            runnable.run();
        }
    }
}
