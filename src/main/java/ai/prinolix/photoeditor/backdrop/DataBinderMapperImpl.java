/*
 * Resolves the six backdrop layouts to their generated binding classes, and names the further
 * mappers the runtime should consult. getDataBinder turns a layout resource id into a local index
 * through layoutIds. It then requires the root view's tag to equal that layout's "layout/<name>_0"
 * string before it builds the binding. getLayoutId runs the same table in reverse through
 * LAYOUT_NAMES, which must keep the same order as the index constants. Ids and tags outside the
 * table give null or 0, so another mapper can answer.
 */
package ai.prinolix.photoeditor.backdrop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

import app.backdrop4.BackdropBindingAltImpl;
import app.backdrop4.BackdropBindingImpl;
import backdropbinding.BackdropColorBinding;
import backdropbinding.BackdropCustomBinding;
import backdropbinding.BackdropFeatureBinding;
import backdropbinding.FragmentBackdropBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value above 0 as a hit.
   */
  private static final int LAYOUT_FRAGMENTBACKDROP = 1;

  private static final int LAYOUT_FRAGMENTBACKDROPCOLOR = 2;

  private static final int LAYOUT_FRAGMENTBACKDROPCUSTOM = 3;

  private static final int LAYOUT_FRAGMENTBACKDROPFEATURE = 4;

  private static final int LAYOUT_FRAGMENTBACKDROPSHADOW = 5;

  private static final int LAYOUT_FRAGMENTBACKDROPSTROKE = 6;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.fragment_backdrop, LAYOUT_FRAGMENTBACKDROP);
    layoutIds.put(R.layout.fragment_backdrop_color, LAYOUT_FRAGMENTBACKDROPCOLOR);
    layoutIds.put(R.layout.fragment_backdrop_custom, LAYOUT_FRAGMENTBACKDROPCUSTOM);
    layoutIds.put(R.layout.fragment_backdrop_feature, LAYOUT_FRAGMENTBACKDROPFEATURE);
    layoutIds.put(R.layout.fragment_backdrop_shadow, LAYOUT_FRAGMENTBACKDROPSHADOW);
    layoutIds.put(R.layout.fragment_backdrop_stroke, LAYOUT_FRAGMENTBACKDROPSTROKE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of new mapper instances, and the capacity matches the seven
    // entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.custom.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitro.ad_dialogs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown id gives 0 here, skips the switch and reaches the null return, which leaves the
    // lookup to another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // When the id is mapped but the root view has no tag, this throws instead of returning null,
      // so no other mapper is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBACKDROP: {
          // The tag must match exactly: a fragment_backdrop root tagged
          // "layout/fragment_backdrop_color_0" throws below, even though this mapper knows that
          // tag.
          if ("layout/fragment_backdrop_0".equals(tag)) {
            return new FragmentBackdropBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKDROPCOLOR: {
          if ("layout/fragment_backdrop_color_0".equals(tag)) {
            return new BackdropColorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backdrop_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKDROPCUSTOM: {
          if ("layout/fragment_backdrop_custom_0".equals(tag)) {
            return new BackdropCustomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backdrop_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKDROPFEATURE: {
          if ("layout/fragment_backdrop_feature_0".equals(tag)) {
            return new BackdropFeatureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backdrop_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKDROPSHADOW: {
          if ("layout/fragment_backdrop_shadow_0".equals(tag)) {
            return new BackdropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backdrop_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKDROPSTROKE: {
          if ("layout/fragment_backdrop_stroke_0".equals(tag)) {
            return new BackdropBindingAltImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backdrop_stroke is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no root tag to check, so null is returned before the table is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a mapped id this only requires the first view to carry a tag. No case here builds a
    // binding from several roots, so the result is null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout of a binding tag ("layout/fragment_backdrop_0" gives fragment_backdrop), 0 for another module's. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix, so
    // "layout/fragment_backdrop_color_0" gives "fragment_backdrop_color".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    for (int i = 0; i < layoutIds.size(); i++) {
      int layoutId = layoutIds.keyAt(i);
      // valueAt gives the 1-based index, so LAYOUT_NAMES is read at index minus one. For
      // fragment_backdrop_color the value 2 selects entry 1, and the key at that position, its
      // resource id, is returned.
      if (name.equals(LAYOUT_NAMES[layoutIds.valueAt(i) - 1])) {
        return layoutId;
      }
    }
    return 0;
  }

  /**
   * The order must follow the index constants 1 to 6, because getLayoutId turns an index into a
   * name by position. The array is declared after the static block, but class initialization fills
   * it before any instance can exist.
   */
  private static final String[] LAYOUT_NAMES = {"fragment_backdrop", "fragment_backdrop_color",
      "fragment_backdrop_custom", "fragment_backdrop_feature", "fragment_backdrop_shadow", "fragment_backdrop_stroke"};

  /** These layouts bind no BR variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
