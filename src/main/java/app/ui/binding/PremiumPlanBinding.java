/*
 * Binds a premium-plan card whose action button, when clicked, posts a trial event to the settings
 * view model. The click listener is attached during a full rebind. The view model is read at click
 * time, so replacing it later takes effect without a rebind. Variable id 44 sets the view model
 * and id 33 goes to setPlanInfo. Any other id returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PremiumPlanBinding extends SettingsBinding2 implements app.click.ClickPositionListener.ItemClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final app.click.ClickPositionListener mcallback3;

    static {
        // Slots 2 and 3 are registered by id. Slot 1, the action button, and slot 0, the root, are
        // mapped without id entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.photoStudioLogo, 2);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.planLabel, 3);
    }

    public PremiumPlanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PremiumPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the parent's actionButton. Slot 3, registered for the planLabel id, is
        // passed as the parent's imageView.
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3]);
        final android.widget.TextView bindingTmp2 = (android.widget.TextView) bindings[2];
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.velvenia.pictroEdit.R.id.dataBinding, this);
        // listeners
            this.mcallback3 = new app.click.ClickPositionListener(this, 1);
            // The listener is built with this binding as its handler and id 1. It is assigned
            // before invalidateAll schedules the first rebind, and that rebind attaches it to the
            // button.
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh and is the only bit that attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setPlanInfo((purchase.PurchasePackageModel) variable);
        }
        else if (44 == variableId) {
            setViewModel((ai.prinolix.photoeditor.home.helpers.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanInfo(@Nullable purchase.PurchasePackageModel PlanInfo) {
    }

    @Override
    public void setViewModel(@Nullable ai.prinolix.photoeditor.home.helpers.SettingsViewModel ViewModel) {
        // Sets bit 0x2 and notifies property 44. executeBindings does not test 0x2, because
        // onItemClick reads mViewModel directly when the button is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full refresh, such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mcallback3);
        }
    }

    @Override
    public final void onItemClick(int arg0) {
        // The argument is not read. Every click posts DrawerItem.TRIAL wrapped in a new Event, and
        // a null view model makes the click do nothing.
        ai.prinolix.photoeditor.home.helpers.SettingsViewModel.DrawerItem viewModelDrawerItemListenerClick = ai.prinolix.photoeditor.home.helpers.SettingsViewModel.DrawerItem.TRIAL;
        ai.prinolix.photoeditor.home.helpers.SettingsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.drawerItemEvent.setValue(new app.framework.utils.Event<>(viewModelDrawerItemListenerClick));
        }
    }
    // dirty flags: 0x2L viewModel, 0x4L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
