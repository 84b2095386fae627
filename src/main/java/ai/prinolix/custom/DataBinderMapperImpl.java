/*
 * Resolves data-binding classes for thirteen gallery and category layouts, using two static
 * tables. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local constant for the
 * getDataBinder switch. TAG_TO_LAYOUT turns a root tag string into an R.layout id for getLayoutId.
 * Both tables are filled in one static block, so a new layout needs an entry in each table plus a
 * switch case, all using the same tag string. getDataBinder checks the root view's tag before
 * constructing a binding; unknown ids give null and unknown tags give 0.
 */
package ai.prinolix.custom;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.binding.gallery.AlbumItemBinding;
import app.binding.gallery.CategoryFragmentBindingImpl;
import app.binding.gallery.ImageItemBindingImpl;
import app.binding.gallery.ItemCategoryBinding;
import app.binding.gallery.ItemCustomGalleryExtendedMediaBinding;
import app.binding.gallery.ItemGalleryBinding;
import app.binding.gallery.LoadingRetryBindingImpl;
import app.binding.gallery.PhotoItemBindingImpl;
import app.binding.gallery.PreviewBindingImpl;
import app.binding.gallery.RecentExploreBindingImpl;
import app.binding.gallery.SearchToolbarBindingImpl;
import app.binding.gallery.UserGalleryBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids are not contiguous: 8, 9 and 12 are never declared. The switch matches by
   * constant, so the gaps have no effect. None of the ids is 0, because 0 is what
   * SparseIntArray.get returns for a missing key.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 1;

  private static final int LAYOUT_FRAGMENTGALLERY = 2;

  private static final int LAYOUT_FRAGMENTMAIN = 3;

  private static final int LAYOUT_FRAGMENTPREVIEW = 4;

  private static final int LAYOUT_GSEARCHITEMIMAGE = 5;

  private static final int LAYOUT_ITEMCATEGORY = 6;

  private static final int LAYOUT_ITEMCATEGORYINGALLERY = 7;



  private static final int LAYOUT_ITEMCUSTOMGALLERYALBUM = 10;

  private static final int LAYOUT_ITEMCUSTOMGALLERYEXTENDEDMEDIA = 11;


  private static final int LAYOUT_ITEMGALLERY = 13;

  private static final int LAYOUT_ITEMLOADINGSTATE = 14;

  private static final int LAYOUT_ITEMRECENT = 15;

  private static final int LAYOUT_USERGALLERYFRAGMENT = 16;

  /**
   * 16 is only an initial capacity; the static block stores 13 entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  /** The layouts' root tags, for DataBindingUtil.bind(View). */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gsearch_item_image, LAYOUT_GSEARCHITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_in_gallery, LAYOUT_ITEMCATEGORYINGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_gallery_album, LAYOUT_ITEMCUSTOMGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_gallery_extended_media, LAYOUT_ITEMCUSTOMGALLERYEXTENDEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_state, LAYOUT_ITEMLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent, LAYOUT_ITEMRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_gallery_fragment, LAYOUT_USERGALLERYFRAGMENT);
    // Keys carry the "_0" suffix exactly as getDataBinder compares it. So looking up
    // "layout/item_gallery_0" gives R.layout.item_gallery, while "layout/item_gallery" without the
    // suffix finds nothing.
    TAG_TO_LAYOUT.put("layout/fragment_category_0", R.layout.fragment_category);
    TAG_TO_LAYOUT.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
    TAG_TO_LAYOUT.put("layout/fragment_main_0", R.layout.fragment_main);
    TAG_TO_LAYOUT.put("layout/fragment_preview_0", R.layout.fragment_preview);
    TAG_TO_LAYOUT.put("layout/gsearch_item_image_0", R.layout.gsearch_item_image);
    TAG_TO_LAYOUT.put("layout/item_category_0", R.layout.item_category);
    TAG_TO_LAYOUT.put("layout/item_category_in_gallery_0", R.layout.item_category_in_gallery);
    TAG_TO_LAYOUT.put("layout/item_custom_gallery_album_0", R.layout.item_custom_gallery_album);
    TAG_TO_LAYOUT.put("layout/item_custom_gallery_extended_media_0", R.layout.item_custom_gallery_extended_media);
    TAG_TO_LAYOUT.put("layout/item_gallery_0", R.layout.item_gallery);
    TAG_TO_LAYOUT.put("layout/item_loading_state_0", R.layout.item_loading_state);
    TAG_TO_LAYOUT.put("layout/item_recent_0", R.layout.item_recent);
    TAG_TO_LAYOUT.put("layout/user_gallery_fragment_0", R.layout.user_gallery_fragment);
  }

  /**
   * Only the base adapters' mapper is listed: the other modules' mappers (custom.data, photoeditor,
   * framework, tutorial) are added by the app's root mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper; the initial capacity of 5 does not change what is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout ids that are not in the table make get return 0. The method then returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper owns, a root view with no tag throws RuntimeException instead of
      // falling back to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case constructs the binding class written for it; for example, fragment_category
        // yields RecentExploreBindingImpl and fragment_main yields SearchToolbarBindingImpl. The
        // tag must equal the case's own "layout/<name>_0" string, or IllegalArgumentException is
        // thrown.
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new RecentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_category is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_gallery is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new SearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new PreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_GSEARCHITEMIMAGE: {
          if ("layout/gsearch_item_image_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for gsearch_item_image is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_category is invalid. Received: ", tag));
        }
        // item_category_in_gallery constructs ItemCategoryBinding, the same class as item_category
        // above. Both layouts therefore produce that binding type, and only the expected tag
        // string differs.
        case  LAYOUT_ITEMCATEGORYINGALLERY: {
          if ("layout/item_category_in_gallery_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_category_in_gallery is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCUSTOMGALLERYALBUM: {
          if ("layout/item_custom_gallery_album_0".equals(tag)) {
            return new AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_custom_gallery_album is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCUSTOMGALLERYEXTENDEDMEDIA: {
          if ("layout/item_custom_gallery_extended_media_0".equals(tag)) {
            return new ItemCustomGalleryExtendedMediaBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_custom_gallery_extended_media is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_gallery is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLOADINGSTATE: {
          if ("layout/item_loading_state_0".equals(tag)) {
            return new LoadingRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_loading_state is invalid. Received: ", tag));
        }
        // item_recent yields PhotoItemBindingImpl, and the next case, user_gallery_fragment,
        // yields UserGalleryBinding. That case is the last local id, 16.
        case  LAYOUT_ITEMRECENT: {
          if ("layout/item_recent_0".equals(tag)) {
            return new PhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_recent is invalid. Received: ", tag));
        }
        case  LAYOUT_USERGALLERYFRAGMENT: {
          if ("layout/user_gallery_fragment_0".equals(tag)) {
            return new UserGalleryBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for user_gallery_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag not in TAG_TO_LAYOUT, leaves layoutId null. It is turned into 0 on the
    // next line, because unboxing null into an int would throw NullPointerException. For example,
    // "layout/item_recent_0" gives R.layout.item_recent, and "layout/unknown_0" gives 0.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-variable names are exposed for any local id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read on a zero-length
    // array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is validated, and only for ids in the table. Known or not, the
    // method then returns null unless that tag is missing.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
