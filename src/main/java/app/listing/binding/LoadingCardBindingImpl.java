/*
 * Concrete loading-card binding that shows a single string in the message view. setText stores it
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies mText into the text
 * view when either bit is set.
 */
package app.listing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class LoadingCardBindingImpl extends LoadingCardBinding  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The animation view has an id but no binding expression, so this table tells mapBindings
        // to put it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottiePbLoading, 2);
    }
    public long m_dirtyFlags = -1L;

    public LoadingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the card root, 1 the message text, 2 the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.cardview.widget.CardView) bindings[0]), ((com.airbnb.lottie.LottieAnimationView) bindings[2]), ((TextView) bindings[1])
        );
        this.cardView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            m_dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (m_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the binding id for text; other ids return false.
        if (28 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            m_dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = m_dirtyFlags;
            m_dirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Mask 0x3 covers the text bit and the full-refresh bit. The library's
        // TextViewBindingAdapter.setText skips the call when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, text);
        }
    }
}
