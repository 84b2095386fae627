/*
 * Maps the three clothes and prints layouts to their generated bindings, and maps root tags back
 * to layout ids. getDataBinder turns a resource id into a local index through layoutIds and checks
 * that the root view's tag matches that layout exactly. It then builds the binding, while ids
 * outside the table return null. getLayoutId compares the tag against the same three strings
 * directly, so a layout added to the table also needs a line there.
 */
package ai.prinolix.photoeditor.clothes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

import app.clothes2.ClothesBindingImpl;
import app.clothes2.ImageSourceBindingImpl;
import app.clothes2.RecyclerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats only values above 0 as mapped.
   */
  private static final int LAYOUT_FRAGMENTCLOTHES = 1;

  private static final int LAYOUT_FRAGMENTCLOTHESCUSTOM = 2;

  private static final int LAYOUT_FRAGMENTPRINTS = 3;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_clothes, LAYOUT_FRAGMENTCLOTHES);
    layoutIds.put(R.layout.fragment_clothes_custom, LAYOUT_FRAGMENTCLOTHESCUSTOM);
    layoutIds.put(R.layout.fragment_prints, LAYOUT_FRAGMENTPRINTS);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The app's root mapper chains the module mappers (ads, custom, framework, tutorial, ad dialogs).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the base adapters mapper is listed, so this class on its own reaches no other module's
    // layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // When the id is mapped but the root view has no tag, this throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCLOTHES: {
          // For example, a fragment_clothes root tagged "layout/fragment_prints_0" fails here with
          // IllegalArgumentException.
          if ("layout/fragment_clothes_0".equals(tag)) {
            return new ClothesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOTHESCUSTOM: {
          if ("layout/fragment_clothes_custom_0".equals(tag)) {
            return new ImageSourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clothes_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTS: {
          if ("layout/fragment_prints_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prints is invalid. Received: " + tag);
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
    // Only the first view's tag is checked. This mapper builds no binding from several roots, so
    // null follows in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal copes with a null tag, which then falls through to 0.
    if ("layout/fragment_clothes_0".equals(tag)) return R.layout.fragment_clothes;
    if ("layout/fragment_clothes_custom_0".equals(tag)) return R.layout.fragment_clothes_custom;
    if ("layout/fragment_prints_0".equals(tag)) return R.layout.fragment_prints;
    return 0;
  }
}
