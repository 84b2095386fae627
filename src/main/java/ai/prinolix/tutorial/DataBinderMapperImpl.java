/*
 * Creates data binding objects for the tutorial screen and its item layout, and names the base
 * adapters mapper as its only dependency. layoutIds turns a layout resource id into local index 1
 * or 2. getDataBinder then requires the root view's tag to match that layout's name and builds
 * FragmentTutorialBinding or TutorialItemBinding. getLayoutId maps those same tag strings back to
 * layout ids.
 */
package ai.prinolix.tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.tutorial.FragmentTutorialBinding;
import app.tutorial.TutorialItemBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Unknown layouts read as 0 from the array, so the check for a value above 0 in getDataBinder
   * sends them to the null result.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_tutorial, 1);
    layoutIds.put(R.layout.item_tutorial, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_tutorial gives 2, and a root tagged "layout/item_tutorial_0"
    // becomes a TutorialItemBinding; any other non-null tag on that root throws
    // IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_tutorial is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/item_tutorial_0".equals(tag)) {
            return new TutorialItemBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_tutorial is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty arrays give null. For a known layout the first view must carry a tag, yet the method
    // returns null in every case.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the constant string makes a null tag return 0 without a separate check.
    if ("layout/fragment_tutorial_0".equals(tag)) {
      return R.layout.fragment_tutorial;
    }
    return "layout/item_tutorial_0".equals(tag) ? R.layout.item_tutorial : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
