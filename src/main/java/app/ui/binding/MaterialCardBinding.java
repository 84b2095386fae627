package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.click.ClickPositionListener;
import com.google.android.material.card.MaterialCardView;
import com.velvenia.pictroEdit.R;

/**
 * Dirty bits: 1 is the primary action and 8 is a full rebind.
 */
public final class MaterialCardBinding extends CardActionsBinding implements ClickPositionListener.ItemClickHandler {

    @NonNull
    public final MaterialCardView cardView;
    @Nullable
    public final ClickPositionListener clickListener;
    public long dirtyFlags = -1L;

    public MaterialCardBinding(@Nullable androidx.databinding.d_2 bindingComponent, @NonNull View view) {
        // A single view: the card at index 0.
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 1, null, null));
    }

    private MaterialCardBinding(@Nullable androidx.databinding.d_2 bindingComponent, @NonNull View rootView, Object[] extras) {
        super(rootView, bindingComponent);
        this.cardView = (MaterialCardView) extras[0];
        this.cardView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        this.clickListener = new ClickPositionListener(this, 1);
        n();
    }

    @Override
    public final void onItemClick(int position) {
        // A click runs only the primary action. This class never invokes onSecondaryAction.
        mw.a_2<aw.a0_2> localOnPrimaryAction = this.onPrimaryAction;

        if ((localOnPrimaryAction != null)) {
            localOnPrimaryAction.invoke();
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable 39 is the primary action. For 22 the Boolean is unboxed and discarded, so a
            // null value throws NullPointerException. Variable 36 stores the secondary action
            // without marking anything dirty.
            case 39 :
                setOnPrimaryAction((mw.a_2<aw.a0_2>) variable);
                return true;
        }
        switch (variableId) {
            case 22 :
                ((Boolean) variable).booleanValue();
                return true;
        }
        switch (variableId) {
            case 36:
                this.onSecondaryAction = (mw.a_2<aw.a0_2>) variable;
                return true;
        }
        return false;
    }

    @Override
    public final void setOnPrimaryAction(@Nullable mw.a_2<aw.a0_2> onPrimaryAction) {
        this.onPrimaryAction = onPrimaryAction;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        e(39);
        super.s();
    }

    @Override
    public final void setOnSecondaryAction(@Nullable mw.a_2<aw.a0_2> onSecondaryAction) {
        // Sets no dirty bit and sends no notification, because g() never reads this field.
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final void g() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is attached only on a full rebind. A new primary action needs no rebind,
        // since onItemClick reads the field at click time.
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void runPendingActions() {}
}
