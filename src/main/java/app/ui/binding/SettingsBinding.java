/*
 * Binds a settings drawer: a scrollable screen with a notification switch, six buttons and an
 * included header layout. Setting the presenter or the view model marks a bit and schedules a
 * rebind. executeBindings pushes the presenter and the view model into the header and, on a full
 * refresh, attaches six click listeners. onItemClick switches on each listener's id and posts a
 * matching DrawerItem event to the view model, so clicks have no effect while no view model is
 * set. Lifecycle owner changes are forwarded to the header.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.click.ClickPositionListener;
import app.framework.utils.Event;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

import purchase.PurchasePackageModel;

public final class SettingsBinding extends SettingsBinding3 implements ClickPositionListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_IDS;

    static {
        // 18-slot binding array: the ConstraintLayout at index 1 includes
        // header_navigation_drawer, whose binding lands at index 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(1, new String[]{"header_navigation_drawer"}, new int[]{9},
                new int[]{R.layout.header_navigation_drawer});
        // Views that have ids but no expressions get indices 10 to 17; index 11, removeAdsParent,
        // is also passed to the parent constructor.
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.label, 10);
        SPARSE_IDS.put(R.id.removeAdsParent, 11);
        SPARSE_IDS.put(R.id.megaphoneIcon, 12);
        SPARSE_IDS.put(R.id.removeAdsLabel, 13);
        SPARSE_IDS.put(R.id.inspiredLabel, 14);
        SPARSE_IDS.put(R.id.getInspiredParent, 15);
        SPARSE_IDS.put(R.id.termsSupportLabel, 16);
        SPARSE_IDS.put(R.id.termsSupportParent, 17);
    }

    /**
     * Click listeners are built with ids 1 to 6, and each id matches a case number in onItemClick.
     */
    @Nullable
    public final ClickPositionListener callback1;
    @Nullable
    public final ClickPositionListener callback2;
    @Nullable
    public final ClickPositionListener callback3;
    @Nullable
    public final ClickPositionListener callback4;
    @Nullable
    public final ClickPositionListener callback5;
    @Nullable
    public final ClickPositionListener callback6;
    /**
     * Bits: 1 header changed, 2 presenter, 4 view model, 8 full refresh. The value is -1 until the
     * constructor's invalidateAll sets it to 8.
     */
    public long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, INCLUDES, SPARSE_IDS));
    }

    private SettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Index 9 is the header's SettingsBinding2, which is linked below as a contained binding.
        super(component, root,
                ((SwitchCompat) bindings[2]),
                ((MaterialButton) bindings[7]),
                ((MaterialButton) bindings[4]),
                ((MaterialButton) bindings[6]),
                ((SettingsBinding2) bindings[9]),
                ((MaterialButton) bindings[3]),
                ((MaterialButton) bindings[5]),
                (ConstraintLayout) bindings[11],
                (ScrollView) bindings[0],
                ((MaterialButton) bindings[8]));
        notificationSwitch.setTag((Object) null);
        primaryButton.setTag((Object) null);
        secondaryButton.setTag((Object) null);
        tertiaryButton.setTag((Object) null);
        // Links the header include to this parent binding when it is present.
        ViewDataBinding included = this.includedBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        quaternaryButton.setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        quinaryButton.setTag((Object) null);
        scrollView.setTag((Object) null);
        footerButton.setTag((Object) null);
        // Tags the root with this binding so binding lookups on the view return it.
        root.setTag(R.id.dataBinding, this);
        // Listeners are created after view setup and before invalidateAll, so they already exist
        // when the first pass attaches them.
        this.callback6 = new ClickPositionListener(this, 6);
        this.callback4 = new ClickPositionListener(this, 4);
        this.callback2 = new ClickPositionListener(this, 2);
        this.callback5 = new ClickPositionListener(this, 5);
        this.callback3 = new ClickPositionListener(this, 3);
        this.callback1 = new ClickPositionListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId) {
        boolean hasModel = false;
        SettingsViewModel model;
        switch (sourceId) {
            case 1: {
                model = this.viewModel;
                if (model == null) {
                    hasModel = false;
                } else {
                    hasModel = true;
                }

                if (hasModel) {
                    model.drawerItemEvent.postValue(new Event(SettingsViewModel.DrawerItem.INSTAGRAM));
                    return;
                }
                break;
            }
            case 2: {
                model = this.viewModel;
                if (model == null) {
                    hasModel = false;
                } else {
                    hasModel = true;
                }

                if (hasModel) {
                    model.drawerItemEvent.postValue(new Event(SettingsViewModel.DrawerItem.FACEBOOK));
                    return;
                }
                break;
            }
            case 3: {
                model = this.viewModel;
                if (model == null) {
                    hasModel = false;
                } else {
                    hasModel = true;
                }

                if (hasModel) {
                    model.drawerItemEvent.postValue(new Event(SettingsViewModel.DrawerItem.RATING));
                    return;
                }
                break;
            }
            case 4: {
                model = this.viewModel;
                if (model == null) {
                    hasModel = false;
                } else {
                    hasModel = true;
                }

                if (hasModel) {
                    model.drawerItemEvent.postValue(new Event(SettingsViewModel.DrawerItem.FEEDBACK));
                    return;
                }
                break;
            }
            case 5: {
                model = this.viewModel;
                if (model == null) {
                    hasModel = false;
                } else {
                    hasModel = true;
                }

                if (hasModel) {
                    model.drawerItemEvent.postValue(new Event(SettingsViewModel.DrawerItem.CONTACTUS));
                    return;
                }
                break;
            }
            case 6: {
                model = this.viewModel;
                if (model == null) {
                    hasModel = false;
                } else {
                    hasModel = true;
                }

                if (hasModel) {
                    model.drawerItemEvent.postValue(new Event(SettingsViewModel.DrawerItem.TERMS_AND_CONDITIONS));
                    return;
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PurchasePackageModel currentPresenter = this.presenter;
        SettingsViewModel currentViewModel = this.viewModel;
        // View-model branch: 4 (set) | 8 (full refresh) = 12.
        long viewModelDirty = dirtyFlags & 12L;
        // Presenter branch: 2 (set) | 8 (full refresh) = 10.
        if ((dirtyFlags & 10L) != 0L) {
            SwitchCompat switchView = this.notificationSwitch;
            if (switchView.isChecked()) {
                switchView.setChecked(false);
            }

            // The header receives the presenter as its plan info, including null on a full refresh
            // before any presenter has been set.
            this.includedBinding.setPlanInfo(currentPresenter);
        }

        // Listeners are attached only on a full refresh (bit 8), since the callback fields are
        // final. Wiring: primary uses id 5, secondary 2, tertiary 4, quaternary 1, quinary 3 and
        // footer 6.
        if ((dirtyFlags & 8L) != 0L) {
            this.primaryButton.setOnClickListener(this.callback5);
            this.secondaryButton.setOnClickListener(this.callback2);
            this.tertiaryButton.setOnClickListener(this.callback4);
            this.quaternaryButton.setOnClickListener(this.callback1);
            this.quinaryButton.setOnClickListener(this.callback3);
            this.footerButton.setOnClickListener(this.callback6);
        }

        if (viewModelDirty != 0L) {
            this.includedBinding.setViewModel(currentViewModel);
        }

        // Runs the header's pending bindings in this same pass, after its new values have been
        // set.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags != 0L;
        }

        // The binding is dirty if its own flags are set or the header has pending work.
        return dirty ? true : (this.includedBinding.hasPendingBindings());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 8 alone, which every branch mask (10, 8 and 12) includes;
            // the header is then invalidated as well.
            this.mDirtyFlags = 8L;
        }

        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, cast to the header type, is observed. Its fieldId 0 change sets bit
        // 1, which no branch in executeBindings reads, so the bit only keeps hasPendingBindings
        // true until the next pass.
        if (localFieldId != 0) {
            return false;
        } else {
            object = (SettingsBinding2) object;
            boolean changed;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
            } else {
                changed = false;
            }

            return changed;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwards the owner so the header's lifecycle-aware bindings follow the same owner as
        // this binding.
        super.setLifecycleOwner(owner);
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 33 is the presenter and id 44 the view model; any other id returns false.
        if (33 == variableId) {
            this.setPresenter((PurchasePackageModel) value);
        } else {
            if (44 != variableId) {
                return false;
            }

            this.setSettingsViewModel((SettingsViewModel) value);
        }

        return true;
    }

    @Override
    public final void setPresenter(@Nullable PurchasePackageModel presenter) {
        // Marks bit 2, notifies property 33 and schedules the rebind.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public final void setSettingsViewModel(@Nullable SettingsViewModel model) {
        // Marks bit 4, notifies property 44 and schedules a rebind; clicks begin posting events
        // once this value is non-null.
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(44);
        this.requestRebind();
    }
}
