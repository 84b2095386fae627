/*
 * Routes data binding requests for this module's layouts to their binding classes. A static table
 * turns each of 29 layout resource ids into a local index from 1 to 29. getDataBinder reads that
 * index, checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding, returning null for layouts outside the table. The multi-view overload and
 * convertBrIdToString supply no bindings or names, and collectDependencies lists the data binding
 * library's base adapters mapper as its one dependency.
 */
package ai.prinolix.photoeditor.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SingleFrameBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.CarouselItemBinding2;
import app.ui.binding.CarouselListBinding;
import app.ui.binding.CarouselVideoBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.EditorHomeBinding;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.HomeBinding2;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.NativeAdItemBinding;
import app.ui.binding.GalleryBinding2;
import app.ui.binding.SettingsBinding;
import app.ui.binding.AiFeatureListBinding;
import app.ui.binding.FeatureListBinding;
import app.ui.binding.PremiumPlanBinding;
import app.ui.binding.AlbumItemBinding;
import app.ui.binding.MediaDownloadItemBinding;
import app.ui.binding.MediaSelectorBinding;
import app.ui.binding.TextHeaderBinding;
import app.ui.binding.PhotoItemBinding;
import app.ui.binding.ToolItemBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.AiButtonBinding;
import app.ui.binding.MaterialCardBinding;
import app.ui.binding.AiFeaturePagerBinding;
import app.ui.binding.RecyclerWithDotsBinding;
import app.ui.binding.RateUsBinding;


/**
 * Holds no instance state; every lookup reads the static table, so any instance answers the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local indices used by getDataBinder
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 29 equals the number of put calls below. Indices start at 1 because
        // SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout
        // this mapper does not handle.
        SparseIntArray sparseIntArray = new SparseIntArray(29);
        layoutIds = sparseIntArray;
        // Each index here must equal the case that handles the same layout in getDataBinder:
        // fragment_home is stored as 9, and case 9 expects "layout/fragment_home_0". A mismatch
        // sends a view to the wrong case, where the tag check throws.
        sparseIntArray.put(R.layout.activity_home, 1);
        sparseIntArray.put(R.layout.app_bar_main, 2);
        sparseIntArray.put(R.layout.carousel_item_layout, 3);
        sparseIntArray.put(R.layout.carousel_layout, 4);
        sparseIntArray.put(R.layout.carousel_video_item_layout, 5);
        sparseIntArray.put(R.layout.content_simple_home, 6);
        sparseIntArray.put(R.layout.fragment_editor_home, 7);
        sparseIntArray.put(R.layout.fragment_enhance_home, 8);
        sparseIntArray.put(R.layout.fragment_home, 9);
        sparseIntArray.put(R.layout.fragment_home_container, 10);
        sparseIntArray.put(R.layout.fragment_listing, 11);
        sparseIntArray.put(R.layout.gallery_bottom_native_ad, 12);
        sparseIntArray.put(R.layout.gallery_fragment, 13);
        sparseIntArray.put(R.layout.general_settings, 14);
        sparseIntArray.put(R.layout.grid_ai_feature_layout, 15);
        sparseIntArray.put(R.layout.grid_feature_layout, 16);
        sparseIntArray.put(R.layout.header_navigation_drawer, 17);
        sparseIntArray.put(R.layout.item_gallery_album, 18);
        sparseIntArray.put(R.layout.item_gallery_demo_media, 19);
        sparseIntArray.put(R.layout.item_gallery_extended_media, 20);
        sparseIntArray.put(R.layout.item_gallery_header, 21);
        sparseIntArray.put(R.layout.item_gallery_media, 22);
        sparseIntArray.put(R.layout.item_home_ai_feature, 23);
        sparseIntArray.put(R.layout.item_home_feature, 24);
        sparseIntArray.put(R.layout.item_home_slider, 25);
        sparseIntArray.put(R.layout.layout_bottom_bar, 26);
        sparseIntArray.put(R.layout.layout_home_feature_list, 27);
        sparseIntArray.put(R.layout.layout_home_slider, 28);
        sparseIntArray.put(R.layout.permission_dialog, 29);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the number of mappers added. A new dependency module needs its
        // mapper added here, or its layouts will not be found through this list.
        // The other modules' mappers join through the app's root mapper as each one compiles.
        ArrayList arrayList = new ArrayList(1);
        // Only the library's base adapters mapper is listed, and a fresh one-element list is built
        // on every call.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Needs the layout id and the view from the same inflation, since the id picks the case and
     * the view's tag must then match it. Example: R.layout.item_home_feature gives index 24, the
     * tag must be "layout/item_home_feature_0", and the result is an ImageTextItemBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An id missing from the table yields 0, which skips the whole block, so the caller gets
        // null instead of an exception for layouts this mapper does not handle.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag ties the view to the layout id: a root view with no tag fails with
            // RuntimeException before any case is chosen, even when the layout is registered.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class follows the case number, not the layout name. Case 1,
            // activity_home, builds SingleFrameBinding, and case 17, header_navigation_drawer,
            // builds PremiumPlanBinding, so changing a layout's binding class means editing its
            // case here.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the literal, so a tag of any type can be compared. A tag
                    // that is not exactly this String throws IllegalArgumentException naming the
                    // tag received; that includes a non-String tag and a different suffix such as
                    // "layout/activity_home_1".
                    if (!"layout/activity_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                    }
                    // A new binding is constructed on every call, and nothing is cached per view.
                    return new SingleFrameBinding(dataBindingComponent, view);
                case 2:
                    if (!"layout/app_bar_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                    }
                    return new HomeBinding(dataBindingComponent, view);
                case 3:
                    if (!"layout/carousel_item_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for carousel_item_layout is invalid. Received: " + tag);
                    }
                    return new CarouselItemBinding2(dataBindingComponent, view);
                case 4:
                    if (!"layout/carousel_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for carousel_layout is invalid. Received: " + tag);
                    }
                    return new CarouselListBinding(dataBindingComponent, view);
                case 5:
                    if (!"layout/carousel_video_item_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for carousel_video_item_layout is invalid. Received: " + tag);
                    }
                    return new CarouselVideoBinding(dataBindingComponent, view);
                case 6:
                    if (!"layout/content_simple_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for content_simple_home is invalid. Received: " + tag);
                    }
                    return new FrameBinding(dataBindingComponent, view);
                case 7:
                    if (!"layout/fragment_editor_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_editor_home is invalid. Received: " + tag);
                    }
                    return new EditorHomeBinding(dataBindingComponent, view);
                case 8:
                    if (!"layout/fragment_enhance_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_enhance_home is invalid. Received: " + tag);
                    }
                    return new SimpleFrameBinding(dataBindingComponent, view);
                case 9:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                    return new HomeScreenBinding(dataBindingComponent, view);
                case 10:
                    if (!"layout/fragment_home_container_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
                    }
                    return new HomeBinding2(dataBindingComponent, view);
                case 11:
                    if (!"layout/fragment_listing_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_listing is invalid. Received: " + tag);
                    }
                    return new RecyclerLayoutBinding(dataBindingComponent, view);
                case 12:
                    if (!"layout/gallery_bottom_native_ad_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for gallery_bottom_native_ad is invalid. Received: " + tag);
                    }
                    return new NativeAdItemBinding(dataBindingComponent, view);
                case 13:
                    if (!"layout/gallery_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for gallery_fragment is invalid. Received: " + tag);
                    }
                    return new GalleryBinding2(dataBindingComponent, view);
                case 14:
                    if (!"layout/general_settings_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for general_settings is invalid. Received: " + tag);
                    }
                    return new SettingsBinding(dataBindingComponent, view);
                case 15:
                    if (!"layout/grid_ai_feature_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for grid_ai_feature_layout is invalid. Received: " + tag);
                    }
                    return new AiFeatureListBinding(dataBindingComponent, view);
                case 16:
                    if (!"layout/grid_feature_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for grid_feature_layout is invalid. Received: " + tag);
                    }
                    return new FeatureListBinding(dataBindingComponent, view);
                case 17:
                    if (!"layout/header_navigation_drawer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for header_navigation_drawer is invalid. Received: " + tag);
                    }
                    return new PremiumPlanBinding(dataBindingComponent, view);
                case 18:
                    if (!"layout/item_gallery_album_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_gallery_album is invalid. Received: " + tag);
                    }
                    return new AlbumItemBinding(dataBindingComponent, view);
                case 19:
                    if (!"layout/item_gallery_demo_media_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_gallery_demo_media is invalid. Received: " + tag);
                    }
                    return new MediaDownloadItemBinding(dataBindingComponent, view);
                case 20:
                    if (!"layout/item_gallery_extended_media_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_gallery_extended_media is invalid. Received: " + tag);
                    }
                    return new MediaSelectorBinding(dataBindingComponent, view);
                case 21:
                    if (!"layout/item_gallery_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_gallery_header is invalid. Received: " + tag);
                    }
                    return new TextHeaderBinding(dataBindingComponent, view);
                // Cases 18 to 22 cover the five item_gallery layouts, each with its own tag and
                // binding class. A view tagged "layout/item_gallery_media_0" but passed with the
                // id of item_gallery_album reaches case 18 and throws.
                case 22:
                    if (!"layout/item_gallery_media_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_gallery_media is invalid. Received: " + tag);
                    }
                    return new PhotoItemBinding(dataBindingComponent, view);
                case 23:
                    if (!"layout/item_home_ai_feature_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_home_ai_feature is invalid. Received: " + tag);
                    }
                    return new ToolItemBinding(dataBindingComponent, view);
                case 24:
                    if (!"layout/item_home_feature_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_home_feature is invalid. Received: " + tag);
                    }
                    return new ImageTextItemBinding(dataBindingComponent, view);
                case 25:
                    if (!"layout/item_home_slider_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_home_slider is invalid. Received: " + tag);
                    }
                    return new AiButtonBinding(dataBindingComponent, view);
                case 26:
                    if (!"layout/layout_bottom_bar_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
                    }
                    return new MaterialCardBinding(dataBindingComponent, view);
                case 27:
                    if (!"layout/layout_home_feature_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_home_feature_list is invalid. Received: " + tag);
                    }
                    return new AiFeaturePagerBinding(dataBindingComponent, view);
                case 28:
                    if (!"layout/layout_home_slider_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_home_slider is invalid. Received: " + tag);
                    }
                    return new RecyclerWithDotsBinding(dataBindingComponent, view);
                // Case 29 is the highest index in the table. A layout added after
                // permission_dialog needs index 30 both in the static block and as a new case
                // here, or it falls to default.
                case 29:
                    if (!"layout/permission_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
                    }
                    return new RateUsBinding(dataBindingComponent, view);
                // Reached only if the table holds an index with no case; the method then returns
                // null, as it does for an unknown layout.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Overload for bindings built from several root views, as with merge layouts.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only for layouts in the table; an empty array
        // skips the check.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every call that passes the check returns null, since this mapper builds none of its 29
        // layouts from several root views.
        return null;
    }

    /** Maps a root tag such as "layout/fragment_home_0" back to its layout id; 0 when unknown. */
    @Override
    public int getLayoutId(String tag) {
        // Passes the same layoutIds table that getDataBinder reads.
        return app.binding.LayoutTags.layoutIdOf(tag, layoutIds);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper gives no text name for any binding resource
        // id.
        return null;
    }
}
