/*
 * Adds nothing to DaltaDorFragmentBinding2, so the nullable layout maps the same way, with its
 * list in slot 1.
 */
package skybindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** nullable_sky_feature_fragment: the same single list as sky_feature_fragment. */
public class NullableDaltaDorFragmentBinding extends DaltaDorFragmentBinding2 {
    public NullableDaltaDorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
