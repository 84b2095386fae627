/*
 * Pairs the single feedback_fragment layout with FeedbackBinding2 for Android data binding, and
 * lists the mappers this module depends on. To bind, getDataBinder turns an R.layout id into a
 * local case number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and constructs
 * the binding. getLayoutId goes the other way, from a tag back to the layout id.
 */
package ai.prinolix.photoeditor.feedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import feedback.FeedbackBinding2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local case numbers starting at 1; a missing key reads as
   * 0, which getDataBinder treats as a layout not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call; its 18 entries match the initial capacity, so the list
    // never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.custom.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.adjust.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.backdrop.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.clothes.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.editor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.filter.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.fit.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.fenrovel.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.remove.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.sticker.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.text.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.ucrop.DataBinderMapperImpl());
    result.add(new ai.prinolix.solmevia.DataBinderMapperImpl());
    result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only the exact tag "layout/feedback_fragment_0" is known; any other tag, including null,
    // yields 0.
    return "layout/feedback_fragment_0".equals(tag) ? R.layout.feedback_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to the expected layout, so binding stops here
      // instead of building the wrong class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // String.equals is called on an Object tag, so a non-String tag also falls through to
          // the IllegalArgumentException below.
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, telling the caller that this mapper does
    // not handle them.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no root tag to read, so nothing is bound.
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
    // No layout here is paired with a multi-root binding, so after the tag check this always
    // returns null.
    return null;
  }
}
