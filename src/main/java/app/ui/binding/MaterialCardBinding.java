/*
 * Binds a card whose click runs the primary action. The card view is the only mapped view, and
 * executeBindings attaches the click listener only on full invalidation. The primary action is
 * read when the card is clicked, so changing it needs no view update.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.click.ClickPositionListener;
import com.google.android.material.card.MaterialCardView;
import com.velvenia.pictroEdit.R;

public final class MaterialCardBinding extends CardActionsBinding implements ClickPositionListener.ItemClickHandler {

    @NonNull
    public final MaterialCardView cardView;
    @Nullable
    public final ClickPositionListener clickListener;
    /**
     * Bits: 1 primary action set, 8 full invalidation.
     */
    public long dirtyFlags = -1L;

    public MaterialCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private MaterialCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView, Object[] extras) {
        // CardActionsBinding takes the root view before the component, the reverse of
        // ViewDataBinding's own order.
        super(rootView, bindingComponent);
        // Slot 0, the only slot mapBindings fills here, holds the card.
        this.cardView = (MaterialCardView) extras[0];
        this.cardView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position) {
        // Reading into a local keeps the null check and the call on the same reference; with no
        // action set, the click is ignored.
        kotlin.jvm.functions.Function0<kotlin.Unit> localOnPrimaryAction = this.onPrimaryAction;

        if ((localOnPrimaryAction != null)) {
            localOnPrimaryAction.invoke();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 39 goes through setOnPrimaryAction, id 36 stores the secondary action directly
        // without a rebind, and ids not listed return false.
        switch (variableId) {
            case 39 :
                setOnPrimaryAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
                return true;
        }
        switch (variableId) {
            case 22 :
                ((Boolean) variable).booleanValue();
                return true;
        }
        switch (variableId) {
            case 36:
                this.onSecondaryAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) variable;
                return true;
        }
        return false;
    }

    @Override
    public final void setOnPrimaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onPrimaryAction) {
        // This field is what onItemClick reads, so the new action applies from the next click.
        this.onPrimaryAction = onPrimaryAction;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setOnSecondaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryAction) {
        // Only stores the action; no flag is set and no rebind is requested.
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during the pass waits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void runPendingActions() {}
}
