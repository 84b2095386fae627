/*
 * Binds a tabbed pager screen whose only data-driven view is a title TextView. mapBindings fills a
 * 6-slot array: index 0 is the root, index 1 a TextView, and indices 2 to 5 come from SPARSE_IDS.
 * setTitle marks bit 4 and schedules a rebind; executeBindings writes the title when bit 4 or the
 * full-refresh bit 8 is set. The items list and the page-selected listener are only stored here,
 * with no dirty bit and no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;

import features.FeatureGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiFeaturePagerBinding extends TabsBinding {

    @Nullable
    public static final SparseIntArray SPARSE_IDS;

    static {
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.pageLayout, 2);
        SPARSE_IDS.put(R.id.aiGrid, 3);
        SPARSE_IDS.put(R.id.aiFeaturePager, 4);
        SPARSE_IDS.put(R.id.tab_layout, 5);
    }

    public long mDirtyFlags = -1L;

    public AiFeaturePagerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Six slots, no includes; SPARSE_IDS supplies the indices for the id-bearing views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, SPARSE_IDS));
    }

    private AiFeaturePagerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                ((ViewPager2) bindings[4]),
                ((FrameLayout) bindings[3]),
                ((TabLayout) bindings[5]),
                ((TextView) bindings[1]));
        ((ConstraintLayout) bindings[0])
                .setTag((Object) null);
        titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String currentTitle = this.title;
        // 12 = 4 (title set) | 8 (full refresh), so a refresh rewrites the title text even when
        // the title is null.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, currentTitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Only its own flags count, because this binding has no included bindings to ask.
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only bit 8, which executeBindings' mask 12 covers.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every field change, so no observed object can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 39 and 13 only store their value. Id 41 goes through setTitle for dirty marking and
        // rebind. Any other id returns false.
        if (39 == variableId) {
            this.onPageSelectedListener = (Function1<String, Unit>) value;
        } else if (13 == variableId) {
            this.items = (List<FeatureGroup>) value;
        } else {
            if (41 != variableId) {
                return false;
            }

            this.setTitle((String) value);
        }

        return true;
    }

    @Override
    public final void setItems(@Nullable List<FeatureGroup> items) {
        // Stored with no dirty bit or rebind, because executeBindings never reads items.
        this.items = items;
    }

    @Override
    public final void setOnPageSelectedListener(@Nullable Function1<String, Unit> listener) {
        this.onPageSelectedListener = listener;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        // Marks bit 4 and notifies property 41, the id that setVariable uses for the title, before
        // scheduling the rebind.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
}
