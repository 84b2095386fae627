/*
 * Holds only the list view; with no variables or observed fields, a binding pass changes nothing,
 * and invalidateAll just schedules one.
 */
package skybindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

/** Binding of the sky list screen (sky_feature_fragment): one horizontal list, no variables. */
public abstract class SkyFeatureFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected SkyFeatureFragmentBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // 0 observed fields, which is why onFieldChange can always answer false.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SkyFeatureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding made for the layout, so the result is a
        // subclass such as DaltaDorFragmentBinding2.
        return DataBindingUtil.inflate(inflater, R.layout.sky_feature_fragment, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, so every setVariable call reports it as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
