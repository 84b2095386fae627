/*
 * Concrete binding for the download progress dialog. It maps seven views by id into final fields
 * and binds nothing, so every hook is a no-op. The one class serves as both declaration and
 * implementation, and its constructor never calls invalidateAll, so no rebind is ever scheduled.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

/**
 * Binding of download_dialog: the font download progress dialog. It has no variables; DownloadDialog
 * sets its views directly.
 */
public final class DownloadDialogBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 hold the views; slot 0 is the root, which makes 8 the count passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.progressText, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.retryButton, 7);
    }

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button retryButton;

    public DownloadDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null includes because the dialog has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DownloadDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        iconImage = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        subtitleText = (TextView) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        progressText = (TextView) bindings[5];
        cancelButton = (Button) bindings[6];
        retryButton = (Button) bindings[7];
        // Clears any tag the layout set on the root, then stores this binding under
        // R.id.dataBinding, which DataBindingUtil.getBinding reads.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Inflates download_dialog unattached; the generic call's result is returned as this type.
     */
    @NonNull
    public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.download_dialog, null, false);
    }

    /**
     * Nothing to bind; callers set the views directly.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Left empty, so invalidation never schedules a rebind.
     */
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
