/*
 * Lets the data binding runtime build FilterBindingImpl for the filter_fragment layout and map
 * that layout's tag back to its id. Its only dependency is the base adapters mapper. Binding goes
 * through INTERNAL_LAYOUT_ID_LOOKUP and then a check that the root view's tag equals
 * "layout/filter_fragment_0".
 */
package ai.prinolix.photoeditor.filter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import com.velvenia.pictroEdit.R;

import filterbinding.FilterBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_fragment, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 is only a starting size; the list holds one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero from the lookup means the layout id is not registered here, and the method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A wrong tag or a non-String tag throws, rather than returning a binding for a view
          // that does not match.
          if ("layout/filter_fragment_0".equals(tag)) {
            return new FilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for filter_fragment is invalid. Received: ", tag));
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the result is null in every case, since no
      // multi-root binding is registered.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag or any other tag gives 0.
    return "layout/filter_fragment_0".equals(tag) ? R.layout.filter_fragment : 0;
  }
}
