/*
 * Holds view references for a medium native-ad layout but binds no data. The constructor maps
 * eight slots by id, keeps the slot-0 FrameLayout as rootLayout, tags the root with this binding
 * and calls invalidateAll. That sets flag 0x1 and requests a pass. executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass and no view content is set here.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class NativeAdMediumBinding extends AdLayoutBinding  {

    /**
     * Id-to-slot positions; slot 0, the root FrameLayout, is not listed.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.nativeAdView, 1);
        viewIndexes.put(R.id.ad_icon, 2);
        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.tvAdText, 4);
        viewIndexes.put(R.id.tvSubTitle, 5);
        viewIndexes.put(R.id.mediaView, 6);
        viewIndexes.put(R.id.btnCallToAction, 7);
    }
    
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
    return variableSet;
    }

    public NativeAdMediumBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The base constructor runs before mapping, so the array is built afterwards inside this
        // constructor.
        super(component, view);
        // An array of 8 covers slots 0 through 7, the highest being btnCallToAction at 7.
        final Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, viewIndexes);
        // the casts check the types of the inflated views
        final com.google.android.material.imageview.ShapeableImageView adIcon = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        final com.google.android.material.button.MaterialButton btnCallToAction = (com.google.android.material.button.MaterialButton) bindings[7];
        final com.google.android.gms.ads.nativead.MediaView mediaView = (com.google.android.gms.ads.nativead.MediaView) bindings[6];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[1];
        final android.widget.TextView tvAdText = (android.widget.TextView) bindings[4];
        final android.widget.TextView tvSubTitle = (android.widget.TextView) bindings[5];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag; the binding is then stored under R.id.dataBinding.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x1 so one pass is pending after construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only flag value this class uses; it just marks a pass as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags and does nothing else, since this binding has no bound expressions.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
  }
