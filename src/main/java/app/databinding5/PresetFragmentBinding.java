/*
 * Concrete binding for the preset screen: it finds the tab strip and pager by id and keeps the
 * view model in a plain field. Nothing is bound or observed, so setVariable, invalidateAll and
 * executeBindings do nothing, and setting the view model never triggers a rebind.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.preset.PresetViewModel;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;

/**
 * Binding of preset_fragment: the preset category tabs and their pager. The view model is held
 * for the fragment; no view reads it.
 */
public final class PresetFragmentBinding extends ViewDataBinding {
    /**
     * Slots 1 and 2 hold the views; slot 0 is the root, which makes 3 the count passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textTabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    @NonNull
    public final TabLayout textTabs;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Reachable only through the accessors; setVariable returns false for every id, so code that
     * sets variables by id cannot assign it.
     */
    @Nullable
    private PresetViewModel viewModel;

    public PresetFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PresetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        textTabs = (TabLayout) bindings[1];
        pager = (ViewPager2) bindings[2];
        // Clears the root's tag, then stores this binding under R.id.dataBinding for
        // DataBindingUtil.getBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static PresetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preset_fragment, parent, attachToParent);
    }

    @Nullable
    public PresetViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Stores the value only: it sets no dirty flag, sends no notification and requests no rebind.
     */
    public void setViewModel(@Nullable PresetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
