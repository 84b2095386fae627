/*
 * Maps the one layout this module owns, fenrovel_fragment, to FenroVelBindingImpl for the data
 * binding runtime, and maps that layout's root tag back to its resource id. getDataBinder turns
 * the resource id into a local index through a static SparseIntArray, then checks the view's tag
 * before building the binding. getLayoutId answers the reverse lookup from tag string to resource
 * id. Ids and tags that belong elsewhere yield null or 0.
 */
package ai.prinolix.photoeditor.fenrovel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.norlatia.FenroVelBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not listed here.
   */
  private static final int LAYOUT_LIGHTFXFRAGMENT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fenrovel_fragment, LAYOUT_LIGHTFXFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module looks up as 0, skips the switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag fails here with RuntimeException, before any
      // string comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIGHTFXFRAGMENT: {
          // The root tag must equal "layout/fenrovel_fragment_0" exactly. Any other tag throws
          // rather than returning null.
          if ("layout/fenrovel_fragment_0".equals(tag)) {
            return new FenroVelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fenrovel_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list whose only entry is the base adapters mapper from the data
    // binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No BR ids are resolved by this mapper; every id returns null.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // This is the inverse of the tag check in getDataBinder; a null or unknown tag gives 0.
    return "layout/fenrovel_fragment_0".equals(tag) ? com.velvenia.pictroEdit.R.layout.fenrovel_fragment : 0;
  }
}
