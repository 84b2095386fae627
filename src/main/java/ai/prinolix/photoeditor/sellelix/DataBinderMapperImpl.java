package ai.prinolix.photoeditor.sellelix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import ui.binding.SellelixBindingImpl;
import cartoonifybinding.ItemCardBindingImpl;
import ui.binding.ProBannerBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the three sellelix layouts. Layout ids outside this set return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1 because 0 is what SparseIntArray.get returns for an unmapped id.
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
    // Six mappers are added below, matching this capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitro.ad_dialogs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero here means the layout is not one of this mapper's three.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCARTOONIFY: {
          // Only an exact tag match creates the binding. A known layout with a different tag
          // throws IllegalArgumentException instead of returning null.
          if ("layout/fragment_sellelix_0".equals(tag)) {
            return new SellelixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellelix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTOONIFY: {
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
    // With no views there is no tag to inspect, so null is returned at once.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null for every id. A mapped id only changes the outcome when its first view lacks a tag,
    // which throws.
    return null;
  }
}
