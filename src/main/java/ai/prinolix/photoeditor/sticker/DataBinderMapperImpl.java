/*
 * Maps four sticker layouts to their binding classes and maps each layout's root tag back to its
 * resource id. getDataBinder turns the resource id into a local index 1 to 4 through a static
 * SparseIntArray, checks that the view's tag equals the expected "layout/<name>_0" string, and
 * builds the matching binding; a wrong tag throws. getLayoutId runs the reverse lookup through a
 * string switch guarded against null. Ids and tags not listed here yield null or 0.
 */
package ai.prinolix.photoeditor.sticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.sticker.ImageItemBindingImpl;
import app.sticker.StickerFragmentBinding;
import app.sticker.StickerListBindingImpl;
import app.sticker.TabItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_STICKERFRAGMENT = 1;

  private static final int LAYOUT_STICKERLISTITEM = 2;

  private static final int LAYOUT_STICKERMAINFRAGMENT = 3;

  private static final int LAYOUT_STICKERNAVTAB = 4;

  /**
   * Initial capacity 4 covers the four entries below; values 1 to 4 mirror the LAYOUT_ constants
   * and must stay nonzero, since 0 is what get returns for a missing key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.sticker_fragment, LAYOUT_STICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.sticker_list_item, LAYOUT_STICKERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.sticker_main_fragment, LAYOUT_STICKERMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.sticker_nav_tab, LAYOUT_STICKERNAVTAB);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.sticker_nav_tab looks up to 4 and selects the last case, while an
    // unlisted id gives 0 and skips the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout without a root tag fails here, before the switch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STICKERFRAGMENT: {
          if ("layout/sticker_fragment_0".equals(tag)) {
            // The binding class for each layout is fixed by these case bodies, not derived from
            // names: sticker_fragment builds StickerFragmentBinding, while sticker_main_fragment
            // builds StickerListBindingImpl.
            return new StickerFragmentBinding(bindingComponent, view);
          }
          // A view tagged "layout/sticker_list_item_0" but passed with the sticker_fragment id
          // throws here rather than getting the wrong binding class.
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for sticker_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_STICKERLISTITEM: {
          if ("layout/sticker_list_item_0".equals(tag)) {
            return new ImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for sticker_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_STICKERMAINFRAGMENT: {
          if ("layout/sticker_main_fragment_0".equals(tag)) {
            return new StickerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for sticker_main_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_STICKERNAVTAB: {
          if ("layout/sticker_nav_tab_0".equals(tag)) {
            return new TabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for sticker_nav_tab is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for unlisted ids, since every case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      // An empty array returns before views[0] is read.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Only the first view's tag is checked, and this overload returns null whenever it does not
    // throw.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The other modules' mappers (the shared bars of the framework module, the loading dialog of
    // the ad dialogs) join through the app's root mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The result is a new list on each call, holding only the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The guard is needed because a switch on a null String throws NullPointerException; a null
    // tag returns 0 instead.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/sticker_fragment_0": return com.velvenia.pictroEdit.R.layout.sticker_fragment;
      case "layout/sticker_list_item_0": return com.velvenia.pictroEdit.R.layout.sticker_list_item;
      case "layout/sticker_main_fragment_0": return com.velvenia.pictroEdit.R.layout.sticker_main_fragment;
      case "layout/sticker_nav_tab_0": return com.velvenia.pictroEdit.R.layout.sticker_nav_tab;
      // Any tag not listed, including a listed name with another suffix such as "_1", returns 0.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every BR id returns null here.
    return null;
  }
}
