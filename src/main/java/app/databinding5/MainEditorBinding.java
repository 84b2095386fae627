/*
 * Binds the text-editing screen's views to a TextViewModel and a Titled style, and keeps two
 * included layouts, a progress card and a bottom toolbar, in step. Setters and LiveData callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and re-applies only the parts whose bits are set. The keyboardVisible
 * LiveData drives the back button's alpha and the redo button's visibility, and hasTextModels
 * drives the back button's visibility. Each pass ends by running the included bindings.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.TextViewModel;
import ai.prinolix.photoeditor.text.ui.sticker.StickerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import clicks.PositionClickListener;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.menu.Titled;

import com.velvenia.pictroEdit.R;

public final class MainEditorBinding extends StickerEditorBindingBase implements PositionClickListener.PositionCallback {
    /**
     * Describes the two included layouts under the root, so mapBindings creates their bindings in
     * slots 4 and 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // Dirty bits: 0x1/0x2 observed LiveData, 0x4/0x8 included layouts, 0x10 style, 0x20 view model, 0x40 full rebind
    public long dirtyFlags;
    /**
     * Built in the constructor with this binding as callback and source id 1; only a full rebind
     * attaches it to contentFrame.
     */
    @Nullable
    public final PositionClickListener clickListener;

    static {
        // Names and layout ids pair up by position: layout_card_progress goes to slot 4
        // (progressCard) and layout_bottombar to slot 5 (bottomBar), both nested under slot 0, the
        // root.
        includedLayouts.setIncludes(0, new String[]{"layout_card_progress", "layout_bottombar"}, new int[]{4, 5}, new int[]{R.layout.layout_card_progress, R.layout.layout_bottombar});
        viewsWithIds = new SparseIntArray();
        // Slots 6 to 10 hold views with ids but no expressions; slots 1 to 3 hold the views that
        // carry expressions.
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.stickerView, 7);
        viewsWithIds.put(R.id.ivPhoto, 8);
        viewsWithIds.put(R.id.divider, 9);
        viewsWithIds.put(R.id.purchaseFragmentContainer, 10);
    }

    public MainEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: 0 is the root, 1 to 3 the expression views, 4 and 5 the included bindings,
        // 6 to 10 the id views above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, MainEditorBinding.includedLayouts, MainEditorBinding.viewsWithIds));
    }

    private MainEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slot order differs from the base parameter order, so each cast must match both tables:
        // slot 1 fills redoButton, slot 2 backButton and slot 8 photoView.
        super(bindingComponent, view, (AppCompatImageButton) bindings[2], (FrameLayout) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[1], (EditorToolbarBinding) bindings[5], (LoadingCardBinding) bindings[4], (FrameLayout) bindings[10], (StickerView) bindings[7]);
        this.dirtyFlags = -1L;
        super.backButton.setTag((Object) null);
        super.contentFrame.setTag((Object) null);
        super.redoButton.setTag((Object) null);
        // Registers the included bindings as children, so rebind requests and lifecycle handling
        // reach them.
        setContainedBinding(super.bottomBar);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setContainedBinding(super.progressCard);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the listener already exists when the first full pass
        // sets it on contentFrame.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public final boolean onProgressCardChange(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x8 or 0x4; returning true is what makes the
                // base request a rebind, and that pass re-runs the included bindings.
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onHasTextModelsChange(final int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty; any other id
        // reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onBottomBarChange(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(final int sourceId) {
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during the pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Titled style = this.editorStyle;
        final TextViewModel model = this.textViewModel;
        float alpha;
        int visibility;
        int visibility2;
        // 0x63 is the union of 0x61 (full rebind, new model or keyboardVisible) and 0x62 (full
        // rebind, new model or hasTextModels). When neither applies, the defaults below go unused,
        // because the view writes are gated by the same masks.
        if ((0x63L & flags) != 0L) {
            if ((flags & 0x61L) != 0L) {
                LiveData keyboardVisible;
                if (model != null) {
                    keyboardVisible = model.getKeyboardVisible();
                }
                else {
                    keyboardVisible = null;
                }
                // Ties local field 0 to the model's current keyboardVisible LiveData and replaces
                // any earlier one; with a null model it passes null, so nothing is observed in
                // that slot.
                this.updateLiveDataRegistration(0, keyboardVisible);
                // safeUnbox turns a null LiveData or a missing value into false, so having no
                // model counts as the keyboard being hidden.
                final boolean keyboardShown = ViewDataBinding.safeUnbox((keyboardVisible != null) ? (Boolean) keyboardVisible.getValue() : null);
                long updated;
                if ((updated = flags) != 0L) {
                    long withState;
                    long stateBit;
                    if (keyboardShown) {
                        withState = (flags | 0x400L);
                        stateBit = 4096L;
                    }
                    else {
                        withState = (flags | 0x200L);
                        stateBit = 2048L;
                    }
                    updated = (withState | stateBit);
                }
                float keyboardAlpha;
                // Example: keyboardVisible emits true, so onFieldChange sets 0x1, the pass finds
                // 0x1 & 0x61 nonzero, and backButton alpha becomes 0.5 while redoButton becomes
                // VISIBLE (0). On false they become alpha 1.0 and INVISIBLE (4).
                if (keyboardShown) {
                    keyboardAlpha = 0.5f;
                }
                else {
                    keyboardAlpha = 1.0f;
                }
                alpha = keyboardAlpha;
                if (keyboardShown) {
                    visibility = 0;
                }
                else {
                    visibility = 4;
                }
                flags = updated;
            }
            else {
                alpha = 0.0f;
                visibility = 0;
            }
            if ((flags & 0x62L) != 0x0L) {
                // Same pattern in local field 1: a null model or a missing value counts as no
                // text, which leaves backButton INVISIBLE (4).
                final LiveData hasTextModels = model != null ? model.getHasTextModels() : null;
                this.updateLiveDataRegistration(1, hasTextModels);
                final boolean hasText = ViewDataBinding.safeUnbox((hasTextModels != null) ? (Boolean) hasTextModels.getValue() : null);
                long updated;
                if ((updated = flags) != 0L) {
                    long stateBit;
                    if (hasText) {
                        stateBit = 256L;
                    }
                    else {
                        stateBit = 128L;
                    }
                    updated = (stateBit | flags);
                }
                if (hasText) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 4;
                }
                flags = updated;
            }
            else {
                visibility2 = 0;
            }
        }
        else {
            final float defaultAlpha = 0.0f;
            visibility = 0;
            visibility2 = 0;
            alpha = defaultAlpha;
        }
        if ((0x60L & flags) != 0x0L) {
            // A full rebind or a new model hands the model to the bottom bar as its handler, even
            // when the model is null.
            super.bottomBar.setHandler(model);
        }
        if ((flags & 0x61L) != 0x0L) {
            // View.setAlpha exists only from API 11, so the alpha write is guarded while the redo
            // visibility write is not.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                super.backButton.setAlpha(alpha);
            }
            super.redoButton.setVisibility(visibility);
        }
        if ((flags & 0x62L) != 0x0L) {
            super.backButton.setVisibility(visibility2);
        }
        // Only a full rebind runs this, because the click listener and the loading text never
        // change between passes.
        if ((flags & 0x40L) != 0x0L) {
            super.contentFrame.setOnClickListener(this.clickListener);
            this.progressCard.setText(getRoot().getResources().getString(R.string.loading));
        }
        if ((flags & 0x50L) != 0x0L) {
            super.bottomBar.setItem(style);
        }
        // The included layouts run their own pending bindings in every pass, whichever bits were
        // set here.
        executeBindingsOn(this.progressCard);
        executeBindingsOn(super.bottomBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each included binding is asked, so
        // pending work in either counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.progressCard.hasPendingBindings()) {
            return true;
        }
        if (super.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with the full-rebind bit and invalidates both included bindings
            // before requesting one rebind.
            this.dirtyFlags = 64L;
        }
        this.progressCard.invalidateAll();
        super.bottomBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local ids match the registrations: 0 keyboardVisible, 1 hasTextModels, 2 bottomBar, 3
        // progressCard; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    final LoadingCardBinding card = (LoadingCardBinding) object;
                    return this.onProgressCardChange(fieldId);
                }
                else {
                    final EditorToolbarBinding toolbar = (EditorToolbarBinding) object;
                    return this.onBottomBarChange(fieldId);
                }
            }
            else {
                final LiveData liveData = (LiveData) object;
                return this.onHasTextModelsChange(fieldId);
            }
        }
        else {
            final LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner owner) {
        // The owner is forwarded to the included bindings as well, because data binding observes
        // LiveData only while a lifecycle owner is set.
        super.setLifecycleOwner(owner);
        this.progressCard.setLifecycleOwner(owner);
        super.bottomBar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 43 routes to setStyle and 44 to setTextViewModel; any other id returns false so the
        // caller knows it was not taken, and a value of the wrong type fails the cast.
        if (43 == variableId) {
            this.setStyle((Titled) variable);
        }
        else {
            if (44 != variableId) {
                return false;
            }
            this.setTextViewModel((TextViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setStyle(@Nullable final Titled style) {
        // Bit 0x10 makes the next pass only resend the style to the bottom bar; the same id 43 is
        // announced to property listeners.
        this.editorStyle = style;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(43);
        this.requestRebind();
    }

    @Override
    public final void setTextViewModel(@Nullable final TextViewModel model) {
        // Bit 0x20 makes the next pass redo both LiveData sections and the bottom bar handler,
        // since a new model may expose different LiveData objects.
        this.textViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(44);
        this.requestRebind();
    }
}
