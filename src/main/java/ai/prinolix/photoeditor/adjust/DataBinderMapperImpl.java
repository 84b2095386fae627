/*
 * Resolves the adjust-screen layouts to their binding classes for data binding. getDataBinder
 * switches on the local number after it checks the root view's tag, and getLayoutId maps a tag
 * back to its resource id through chained comparisons. An unknown id yields null and an unknown
 * tag yields 0, so both are left to other mappers.
 */
package ai.prinolix.photoeditor.adjust;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding mapper for the adjust layouts, numbered 1, 7 and 8 in layoutIds (2 to 6 were the backdrop
 * layouts, whose bindings the backdrop screen brings).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Ids that are not listed read back as 0, which getDataBinder treats as not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.fragment_adjust, 1);
        layoutIds.put(R.layout.item_adjust_option, 7);
        layoutIds.put(R.layout.layout_adjust_draw_erase_view, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Included layouts (the task bar, the progress card, the bottom bar) resolve through the
        // app's root mapper, which lists every module mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_adjust_option maps to 7, so a view tagged
        // "layout/item_adjust_option_0" gets ItemBindingImpl, and any other tag throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root has no tag is an error, not a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/fragment_adjust_0".equals(tag)) {
                        return new app.databinding.AdjustLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_adjust is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/item_adjust_option_0".equals(tag)) {
                        return new app.databinding.ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_adjust_option is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/layout_adjust_draw_erase_view_0".equals(tag)) {
                        return new app.listing.binding.ItemActionsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_adjust_draw_erase_view is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root to inspect.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and every path through the method ends in
            // null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No variable names are mapped, so every id gives null.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Calling equals on the constant handles a null tag, which fails every comparison and
        // returns 0.
        if ("layout/fragment_adjust_0".equals(tag)) {
            return R.layout.fragment_adjust;
        }
        if ("layout/item_adjust_option_0".equals(tag)) {
            return R.layout.item_adjust_option;
        }
        return "layout/layout_adjust_draw_erase_view_0".equals(tag) ? R.layout.layout_adjust_draw_erase_view : 0;
    }
}
