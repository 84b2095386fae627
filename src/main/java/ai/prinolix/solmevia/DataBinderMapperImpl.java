/*
 * Lets the data binding framework create binding objects for three layouts of this module, and
 * through collectDependencies points it to six other mappers. layoutIds maps each layout resource
 * id to a small local index. getDataBinder looks that index up, checks the root view's tag and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to a
 * layout id.
 */
package ai.prinolix.solmevia;

import skybindings.NullableDaltaDorFragmentBinding;
import skybindings.DaltaDorFragmentBinding2;
import skybindings.SkyFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent keys, so indices start at 1 and callers test for a
   * value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.nullable_sky_feature_fragment, 1);
    layoutIds.put(R.layout.sky_feature_fragment, 2);
    layoutIds.put(R.layout.sky_fragment, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each listed mapper handles its own layouts, so a layout this class returns null for can
    // still be resolved by one of them.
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.sky_fragment gives 3, and a root tagged "layout/sky_fragment_0"
    // produces a SkyFragmentBinding; a layout not in the table falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a root view with no tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/nullable_sky_feature_fragment_0".equals(tag)) {
            return new NullableDaltaDorFragmentBinding(component, view);
          }
          // A tag that does not match this layout's expected name throws, with a message built by
          // concat2 from the fixed text and the received tag.
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for nullable_sky_feature_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/sky_feature_fragment_0".equals(tag)) {
            return new DaltaDorFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for sky_feature_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/sky_fragment_0".equals(tag)) {
            return new SkyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for sky_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognized tags both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/nullable_sky_feature_fragment_0": return R.layout.nullable_sky_feature_fragment;
      case "layout/sky_feature_fragment_0": return R.layout.sky_feature_fragment;
      case "layout/sky_fragment_0": return R.layout.sky_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before any lookup. Otherwise only the first view's tag is checked
    // for null, and every path still ends in null.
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
}
