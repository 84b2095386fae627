/*
 * Maps this module's layout resource ids and layout tags to their binding classes for Android data
 * binding. layoutIds turns a resource id into a local number from 1 to 8. getDataBinder switches
 * on that number, checks the view's tag, and builds the matching binding or throws if the tag
 * differs. TAG_TO_LAYOUT serves the reverse lookup in getLayoutId, and layouts not listed give
 * null or 0. collectDependencies names four further mappers whose layouts are searched as well.
 */
package ai.prinolix.photoeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an id that is not listed, and getDataBinder reads that 0 as
     * a layout it does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.fragment_trial_info, 1);
        layoutIds.put(R.layout.item_image_carousel, 2);
        layoutIds.put(R.layout.item_strip_samples, 3);
        layoutIds.put(R.layout.layout_package_long_card, 4);
        layoutIds.put(R.layout.layout_package_short_card, 5);
        layoutIds.put(R.layout.purchase_card, 6);
        layoutIds.put(R.layout.purchase_fragment, 7);
        layoutIds.put(R.layout.purchase_parent_fragment, 8);
    }

    /**
     * Each key is the layout path plus the _0 suffix that data binding places in the tag of a
     * layout's root view.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        TAG_TO_LAYOUT.put("layout/fragment_trial_info_0", R.layout.fragment_trial_info);
        TAG_TO_LAYOUT.put("layout/item_image_carousel_0", R.layout.item_image_carousel);
        TAG_TO_LAYOUT.put("layout/item_strip_samples_0", R.layout.item_strip_samples);
        TAG_TO_LAYOUT.put("layout/layout_package_long_card_0", R.layout.layout_package_long_card);
        TAG_TO_LAYOUT.put("layout/layout_package_short_card_0", R.layout.layout_package_short_card);
        TAG_TO_LAYOUT.put("layout/purchase_card_0", R.layout.purchase_card);
        TAG_TO_LAYOUT.put("layout/purchase_fragment_0", R.layout.purchase_fragment);
        TAG_TO_LAYOUT.put("layout/purchase_parent_fragment_0", R.layout.purchase_parent_fragment);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; for example "layout/purchase_card_0" gives
        // R.layout.purchase_card, while "layout/other_0" gives 0.
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are exposed, so every id maps to null.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The ads, framework and tutorial mappers plus the base adapters are listed, so their
        // layouts resolve alongside this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module yields 0 and falls through to return null, which leaves it to
        // another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout with no tag cannot be matched, so it raises an error instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag for its layout; for example,
            // R.layout.purchase_card gives 6, and a view tagged "layout/purchase_fragment_0" then
            // throws with the received tag in the message.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/fragment_trial_info_0".equals(tag)) {
                        return new app.purchase.binding.TrialInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_trial_info is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/item_image_carousel_0".equals(tag)) {
                        return new app.purchase.binding.CompareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_image_carousel is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/item_strip_samples_0".equals(tag)) {
                        return new app.purchase.binding.FilterImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_strip_samples is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/layout_package_long_card_0".equals(tag)) {
                        return new app.purchase.binding.Gl12And45Binding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_package_long_card is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/layout_package_short_card_0".equals(tag)) {
                        return new app.purchase.binding.Gl12And41Binding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_package_short_card is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/purchase_card_0".equals(tag)) {
                        return new app.purchase.binding.TitleImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for purchase_card is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/purchase_fragment_0".equals(tag)) {
                        return new app.purchase.binding.PackagesBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for purchase_fragment is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/purchase_parent_fragment_0".equals(tag)) {
                        return new app.purchase.binding.PurchaseNavBinding(component, view);
                    }
                    throw new IllegalArgumentException(CarouselEnums.concat2("The tag for purchase_parent_fragment is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root view to read a tag from, so the method returns null at once.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; even for a listed layout the method still ends
            // with null, because no multi-root binding is built here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
