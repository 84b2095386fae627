/*
 * Maps the enhance editor fragment and its two item layouts to generated bindings, and maps their
 * root tags back to layout ids. A resource id goes through layoutIds to a local index. The root's
 * tag must then equal the matching "layout/<name>_0" string, and the binding is built from the
 * view. Anything outside the three layouts gives null or 0, for other mappers to handle.
 * getLayoutId keeps its own list of tags, separate from the table.
 */
package ai.prinolix.photoeditor.editor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

import app.enhance.databinding.FragmentEnhanceEditorBindingImpl;
import app.enhance.databinding.ItemCardBindingImpl;
import app.enhance.databinding.ItemFeatureBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats only values above 0 as mapped.
   */
  private static final int LAYOUT_FRAGMENTENHANCEEDITOR = 1;

  private static final int LAYOUT_ITEMENHANCEEDITOR = 2;

  private static final int LAYOUT_ITEMENHANCENONE = 3;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_enhance_editor, LAYOUT_FRAGMENTENHANCEEDITOR);
    layoutIds.put(R.layout.item_enhance_editor, LAYOUT_ITEMENHANCEEDITOR);
    layoutIds.put(R.layout.item_enhance_none, LAYOUT_ITEMENHANCENONE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The other modules' mappers join through the app's root mapper as each one compiles.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call returns a fresh list that holds only the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // When the id is mapped but the root view has no tag, this throws rather than letting
        // another mapper try.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTENHANCEEDITOR: {
          if ("layout/fragment_enhance_editor_0".equals(tag)) {
            return new FragmentEnhanceEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enhance_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENHANCEEDITOR: {
          // Tag and layout must agree exactly, so "layout/item_enhance_none_0" on an
          // item_enhance_editor root throws below.
          if ("layout/item_enhance_editor_0".equals(tag)) {
            return new ItemFeatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_enhance_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENHANCENONE: {
          if ("layout/item_enhance_none_0".equals(tag)) {
            return new ItemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_enhance_none is invalid. Received: " + tag);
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
    // Only the first view's tag is checked. No multi-root binding exists here, so the result is
    // always null.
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
    // This check comes first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_enhance_editor_0": return R.layout.fragment_enhance_editor;
      case "layout/item_enhance_editor_0": return R.layout.item_enhance_editor;
      case "layout/item_enhance_none_0": return R.layout.item_enhance_none;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
