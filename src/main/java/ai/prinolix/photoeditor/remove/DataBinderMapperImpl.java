/*
 * Maps two remover layouts, fragment_remover and layout_remover_task_bar, to RemoverBindingImpl
 * and CardProgressBindingImpl, and maps their root tags back to resource ids. getDataBinder turns
 * the resource id into a local index through a static SparseIntArray and requires the view's tag
 * to equal that layout's "layout/<name>_0" string before building a binding. getLayoutId does the
 * reverse lookup with exact string comparisons. Ids and tags from elsewhere yield null or 0.
 */
package ai.prinolix.photoeditor.remove;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.remover.ui.CardProgressBindingImpl;
import app.remover.ui.RemoverBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTREMOVER = 1;

  private static final int LAYOUT_LAYOUTREMOVERTASKBAR = 2;

  /**
   * Keyed by resource id with values 1 and 2; a get that returns 0 means the layout is not listed
   * here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_remover, LAYOUT_FRAGMENTREMOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.layout_remover_task_bar, LAYOUT_LAYOUTREMOVERTASKBAR);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout inflated without a root tag fails here with RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTREMOVER: {
          // A mismatched tag never falls through to the next case; it throws on the line below
          // instead of returning null.
          if ("layout/fragment_remover_0".equals(tag)) {
            return new RemoverBindingImpl(bindingComponent, view);
          }
          // The message is built by CarouselEnums.concat2 from the fixed prefix and the received
          // tag.
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_remover is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREMOVERTASKBAR: {
          if ("layout/layout_remover_task_bar_0".equals(tag)) {
            return new CardProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_remover_task_bar is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no index error can occur.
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
    // A listed layout whose first view is tagged also ends here; this overload returns null
    // whenever it does not throw.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six dependency mappers added.
    // The app's root mapper chains the module mappers (ads, framework, tutorial, ad dialogs).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency this module reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every BR id returns null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Comparisons are exact and case-sensitive; "layout/fragment_remover_1" or a null tag falls
    // through to 0.
    if ("layout/fragment_remover_0".equals(tag)) return com.velvenia.pictroEdit.R.layout.fragment_remover;
    if ("layout/layout_remover_task_bar_0".equals(tag)) return com.velvenia.pictroEdit.R.layout.layout_remover_task_bar;
    return 0;
  }
}
