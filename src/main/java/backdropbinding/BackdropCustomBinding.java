/*
 * Data binding for the backdrop custom-source panel. The constructor maps the inflated tree into
 * slots by the ids in sViewsWithIds and keeps the four source buttons, in slots 1 to 4. The
 * variable and bind hooks do nothing, since the layout declares no variables.
 */
package backdropbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

/** Binding of fragment_backdrop_custom: the four custom image sources (no variables). */
public class BackdropCustomBinding extends ViewDataBinding {
    /**
     * Maps each button's id to its slot index; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.galleryButton, 1);
        sViewsWithIds.put(R.id.googleButton, 2);
        sViewsWithIds.put(R.id.pixabayButton, 3);
        sViewsWithIds.put(R.id.unsplashButton, 4);
    }

    @NonNull
    public final MaterialButton galleryButton;
    @NonNull
    public final MaterialButton googleButton;
    @NonNull
    public final MaterialButton pixabayButton;
    @NonNull
    public final MaterialButton unsplashButton;

    public BackdropCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BackdropCustomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        galleryButton = (MaterialButton) bindings[1];
        googleButton = (MaterialButton) bindings[2];
        pixabayButton = (MaterialButton) bindings[3];
        unsplashButton = (MaterialButton) bindings[4];
        // Clears the root's plain tag, then setRootTag marks the root with this binding so it can
        // be looked up later.
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static BackdropCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through DataBindingUtil makes it create the binding for this layout, by way of
        // the constructor above.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_backdrop_custom, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        // No bindings to redo, so this only schedules an empty pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is rejected and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
