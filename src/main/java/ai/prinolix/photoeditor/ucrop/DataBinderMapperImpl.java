/*
 * Maps the crop module's layout ids and root tags to their binding classes for the data-binding
 * framework. TAGS and LAYOUTS are paired by index, and the static block builds two lookups from
 * them: layout id to index plus one, and tag to layout id. getDataBinder uses the first lookup,
 * checks that the view's root tag matches, and picks the binding class. getLayoutId uses the
 * second lookup. collectDependencies adds the base adapters mapper.
 */
package ai.prinolix.photoeditor.ucrop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.UcropFragmentBindingImpl;
import ucrop.binding.ClickableTextBinding;
import ucrop.binding.CropRecyclerBinding;
import ucrop.binding.GradientItemBinding;
import ucrop.binding.RotateLayoutBinding;
import ucrop.binding.TabItemBinding;
import ucrop.binding.ToggleLayoutBinding;
import ucrop.binding.UCropItemBinding;

/**
 * Mapper of the crop module's layouts: the crop screen, its tabs and tool pages, and the rows of
 * the ratio list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each tag sits at the same index as its layout in LAYOUTS. The static block and the switch in
     * getDataBinder both rely on that order.
     */
    private static final String[] TAGS = {
            "layout/ucrop_fragment_0", "layout/crop_tab_item_0", "layout/crop_recycler_0",
            "layout/crop_rotate_0", "layout/crop_flip_0", "layout/crop_item_free_0",
            "layout/crop_item_start_0", "layout/crop_item_ratio_0"};

    /**
     * The order must match TAGS and the switch cases: index 0 is the crop screen and index 7 is
     * the ratio row.
     */
    private static final int[] LAYOUTS = {
            R.layout.ucrop_fragment, R.layout.crop_tab_item, R.layout.crop_recycler,
            R.layout.crop_rotate, R.layout.crop_flip, R.layout.crop_item_free,
            R.layout.crop_item_start, R.layout.crop_item_ratio};

    /** Layout id to its index in TAGS plus 1; 0 means another module's layout. */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUTS.length);

    /**
     * Tag to layout id, read by getLayoutId.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        for (int i = 0; i < LAYOUTS.length; i++) {
            // Stored as i + 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
            // free to mark a foreign layout. For example, crop_rotate at index 3 is stored as 4.
            INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUTS[i], i + 1);
            TAG_TO_LAYOUT.put(TAGS[i], LAYOUTS[i]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A foreign id reads 0 and gives -1 here. crop_rotate reads 4 and gives index 3.
        int index = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) - 1;
        if (index < 0) {
            // Null means this mapper has no binding for the layout.
            return null;
        }
        // The tag of the inflated root names the layout and variant, so a view without one cannot
        // be matched to a binding class.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag from another layout is rejected instead of being bound to the wrong class.
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                    + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0:
                return new UcropFragmentBindingImpl(component, view);
            case 1:
                return new TabItemBinding(component, view);
            case 2:
                return new CropRecyclerBinding(component, view);
            case 3:
                return new RotateLayoutBinding(component, view);
            case 4:
                return new ToggleLayoutBinding(component, view);
            case 5:
                return new ClickableTextBinding(component, view);
            case 6:
                return new GradientItemBinding(component, view);
            // Only index 7, crop_item_ratio, reaches here, since the lookup holds indexes 0 to 7
            // and the earlier cases take 0 to 6.
            default:
                return new UCropItemBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Listed so that the base adapters mapper is consulted along with this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
