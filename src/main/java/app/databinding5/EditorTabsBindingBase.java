/*
 * Declares the tab strip and pager of the text editor's style screen as final fields that the
 * constructor sets once; the binding observes no fields.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;

/**
 * Binding of editor_text_fragment: the style tabs and their pager.
 */
public abstract class EditorTabsBindingBase extends ViewDataBinding {
    @NonNull
    public final TabLayout editorTabs;
    @NonNull
    public final ViewPager2 editorTabViewPager;

    /**
     * The pager comes before the tabs here, unlike the field order, so a subclass must pass them
     * in this order.
     */
    public EditorTabsBindingBase(Object bindingComponent, View root, ViewPager2 editorTabViewPager, TabLayout editorTabs) {
        super(bindingComponent, root, 0);
        this.editorTabViewPager = editorTabViewPager;
        this.editorTabs = editorTabs;
    }

    /**
     * Inflates editor_text_fragment, adding it to parent only when attachToParent is true.
     */
    @NonNull
    public static EditorTabsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.editor_text_fragment, parent, attachToParent);
    }
}
