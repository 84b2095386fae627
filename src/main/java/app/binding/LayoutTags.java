package app.binding;

import android.util.SparseIntArray;

import com.velvenia.pictroEdit.R;

/** The data-binding mappers' tag lookup: a root tag such as "layout/item_option_0" back to its layout id. */
public final class LayoutTags {
    private LayoutTags() {
    }

    /** The id of the tag's layout when [known] (layout id -> local index) has it, else 0. */
    public static int layoutIdOf(String tag, SparseIntArray known) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            return known.indexOfKey(layoutId) >= 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
