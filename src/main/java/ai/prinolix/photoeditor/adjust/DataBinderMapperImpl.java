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
 * Binding mapper for the adjust and backdrop layouts. It covers eight layouts, numbered 1 to 8 in
 * layoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * A layout not put here reads back as 0 from SparseIntArray.get, and getDataBinder then
     * returns null for it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.fragment_adjust, 1);
        layoutIds.put(R.layout.fragment_backdrop_color, 2);
        layoutIds.put(R.layout.fragment_backdrop_custom, 3);
        layoutIds.put(R.layout.fragment_backdrop_feature, 4);
        layoutIds.put(R.layout.fragment_backdrop_shadow, 5);
        layoutIds.put(R.layout.fragment_backdrop_stroke, 6);
        layoutIds.put(R.layout.item_adjust_option, 7);
        layoutIds.put(R.layout.layout_adjust_draw_erase_view, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the mappers added. The list includes ai.vyro.photoeditor's
        // mapper, so the purchase layouts resolve through it.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.custom.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvitro.ad_dialogs.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A layout owned here must be inflated with its tag set. A null tag throws
            // RuntimeException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag string is accepted for fragment_adjust. A different tag
                    // throws IllegalArgumentException naming the received value.
                    if("layout/fragment_adjust_0".equals(tag)) {
                        return new app.databinding.AdjustLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_adjust is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/fragment_backdrop_color_0".equals(tag)) {
                        return new app.databinding.ColorListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_backdrop_color is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/fragment_backdrop_custom_0".equals(tag)) {
                        return new app.databinding.ImageSourceBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_backdrop_custom is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/fragment_backdrop_feature_0".equals(tag)) {
                        return new app.databinding.RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_backdrop_feature is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/fragment_backdrop_shadow_0".equals(tag)) {
                        return new app.databinding.ButtonPairBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_backdrop_shadow is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/fragment_backdrop_stroke_0".equals(tag)) {
                        return new app.databinding.ToggleButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_backdrop_stroke is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/item_adjust_option_0".equals(tag)) {
                        return new app.databinding.ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_adjust_option is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/layout_adjust_draw_erase_view_0".equals(tag)) {
                        return new app.databinding.LayoutAdjustDrawEraseViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_adjust_draw_erase_view is invalid. Received: ", tag));
                }
            }
        }
        // Reached for layout ids this mapper does not own, which leaves them to other mappers.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array without touching layoutIds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // No layout here has an array-based binding. A tagged view from a known layout still gives
        // null, and only a missing tag throws.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
