/*
 * Registers three layouts with the data binding runtime, close_feature_fragment,
 * fit_feature_fragment and fit_fragment, each with its own binding class. getDataBinder translates
 * an R.layout id to a local case number through INTERNAL_LAYOUT_ID_LOOKUP, verifies that the root
 * view's tag names the same layout, and constructs the matching binding. getLayoutId maps those
 * tags back to the layout ids.
 */
package ai.prinolix.photoeditor.fit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.databinding4.ButtonRecyclerBindingImpl;
import app.databinding4.FeatureScreenBindingImpl;
import app.databinding4.RecyclerBindingImpl;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Case numbers 1 to 3 must match the switch cases in getDataBinder; adding a layout needs both
    // a new entry here and a new case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_feature_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fit_feature_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fit_fragment, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The other modules' mappers join through the app's root mapper as each one compiles.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fit_fragment reads as 3, so the root tag must be
    // "layout/fit_fragment_0", and a FeatureScreenBindingImpl is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/close_feature_fragment_0".equals(tag)) {
            // close_feature_fragment is bound by ButtonRecyclerBindingImpl, whose name does not
            // follow the layout name.
            return new ButtonRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for close_feature_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fit_feature_fragment_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fit_feature_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fit_fragment_0".equals(tag)) {
            return new FeatureScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fit_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Unregistered layout ids end up here with null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checks only the first view's tag, then returns null for every layout id, since none is bound
    // to multiple roots here.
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
    // Guards the switch below, because switching on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/close_feature_fragment_0": return R.layout.close_feature_fragment;
      case "layout/fit_feature_fragment_0": return R.layout.fit_feature_fragment;
      case "layout/fit_fragment_0": return R.layout.fit_fragment;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
