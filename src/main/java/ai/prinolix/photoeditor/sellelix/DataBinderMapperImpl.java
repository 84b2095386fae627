/*
 * Maps the fragment_sellelix, item_sellelix and item_sellelix_none layouts to their generated
 * bindings, and maps root tags back to layout ids. getDataBinder translates a resource id through
 * layoutIds and checks the root view's tag against the exact "layout/<name>_0" string. It then
 * constructs the binding. getLayoutId uses a separate switch over the same three tags, so both
 * must change together when a layout is added.
 */
package ai.prinolix.photoeditor.sellelix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import ui.binding.SellelixBindingImpl;
import ui.binding.ItemCardBindingImpl;
import ui.binding.ProBannerBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the three sellelix layouts. Layout ids outside this set return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats only values above 0 as mapped.
   */
  private static final int LAYOUT_FRAGMENTCARTOONIFY = 1;

  private static final int LAYOUT_ITEMCARTOONIFY = 2;

  private static final int LAYOUT_ITEMCARTOONIFYNONE = 3;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_sellelix, LAYOUT_FRAGMENTCARTOONIFY);
    layoutIds.put(R.layout.item_sellelix, LAYOUT_ITEMCARTOONIFY);
    layoutIds.put(R.layout.item_sellelix_none, LAYOUT_ITEMCARTOONIFYNONE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The other modules' mappers join through the app's root mapper as each one compiles.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call returns a fresh list holding only the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // When the id is mapped but the root view has no tag, this throws rather than returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCARTOONIFY: {
          if ("layout/fragment_sellelix_0".equals(tag)) {
            return new SellelixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellelix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTOONIFY: {
          // The item_sellelix root must carry "layout/item_sellelix_0"; the
          // "layout/item_sellelix_none_0" tag on that layout throws below.
          if ("layout/item_sellelix_0".equals(tag)) {
            return new ProBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sellelix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTOONIFYNONE: {
          if ("layout/item_sellelix_none_0".equals(tag)) {
            return new ItemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sellelix_none is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. No binding is built from several roots here, so null
    // follows in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This check comes first because switching on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_sellelix_0": return R.layout.fragment_sellelix;
      case "layout/item_sellelix_0": return R.layout.item_sellelix;
      case "layout/item_sellelix_none_0": return R.layout.item_sellelix_none;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, because no BR variable names are exposed.
    return null;
  }
}
