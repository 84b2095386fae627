/*
 * Resolves ten editor, dialog, share and ad layouts to generated bindings, and lists the mappers
 * of many other modules as its dependencies. getDataBinder turns a layout resource id into a local
 * index through layoutIds. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string and builds the binding. Ids outside the table return null, so a
 * dependency can answer. getLayoutId hands the tag and the same table to a shared helper instead
 * of keeping its own tag list, and convertBrIdToString always yields null.
 */
package ai.prinolix.photoeditor.feature;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.ColorBoxItemBinding;
import app.databinding3.EditorBindingImpl;
import app.databinding3.ItemTagBindingImpl;
import app.databinding3.NativeAdBindingImpl;
import app.databinding3.PhotoBannerBindingImpl;
import app.databinding3.PhotoViewBindingImpl;
import app.databinding3.PremiumDialogBindingImpl;
import app.databinding3.SaveLayoutBinding;
import app.databinding3.ShareFragmentBinding;
import app.databinding3.TitleBindingImpl;

/**
 * Binds ten layouts directly. Its dependency list also pulls in the backdrop, sellelix, clothes
 * and editor mappers together with other modules, so one instance can reach all of their layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads any value above 0 as a layout it owns.
   */
  private static final int LAYOUT_BETADIALOG = 1;

  private static final int LAYOUT_DIALOGHINT = 2;

  private static final int LAYOUT_EDITORACTIVITY = 3;

  private static final int LAYOUT_EDITORFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTREVIEW = 5;

  private static final int LAYOUT_ITEMFEATURE = 6;

  private static final int LAYOUT_ITEMSHAREOPTION = 7;

  private static final int LAYOUT_LAYOUTBANNERNATIVEAD = 8;

  private static final int LAYOUT_LAYOUTSAVEAS = 9;

  private static final int LAYOUT_SHAREFRAGMENT = 10;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.beta_dialog, LAYOUT_BETADIALOG);
    layoutIds.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    layoutIds.put(R.layout.editor_activity, LAYOUT_EDITORACTIVITY);
    layoutIds.put(R.layout.editor_fragment, LAYOUT_EDITORFRAGMENT);
    layoutIds.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    layoutIds.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
    layoutIds.put(R.layout.item_share_option, LAYOUT_ITEMSHAREOPTION);
    layoutIds.put(R.layout.layout_banner_native_ad, LAYOUT_LAYOUTBANNERNATIVEAD);
    layoutIds.put(R.layout.layout_save_as, LAYOUT_LAYOUTSAVEAS);
    layoutIds.put(R.layout.share_fragment, LAYOUT_SHAREFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 matches the entries added, and each call builds new instances. The list
    // mixes this app's module mappers with the base adapters and com.calvitro.ad_dialogs mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.custom.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.adjust.DataBinderMapperImpl());
    // Some mappers listed here have dependency lists of their own. Backdrop's list, for instance,
    // repeats entries already above, such as ads, custom, framework and tutorial.
    result.add(new ai.prinolix.photoeditor.backdrop.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.sellelix.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.clothes.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.editor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.feedback.DataBinderMapperImpl());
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
    result.add(new com.calvitro.ad_dialogs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key yields 0, so an unknown id skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // When the id is mapped but the root view has no tag, this throws instead of returning null,
      // so no dependency is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BETADIALOG: {
          // Each case compares the whole tag string. An editor_fragment root tagged
          // "layout/editor_activity_0", for instance, throws below rather than receiving the
          // editor_activity binding.
          if ("layout/beta_dialog_0".equals(tag)) {
            return new PremiumDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for beta_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORACTIVITY: {
          if ("layout/editor_activity_0".equals(tag)) {
            return new PhotoBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editor_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORFRAGMENT: {
          if ("layout/editor_fragment_0".equals(tag)) {
            return new EditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEW: {
          if ("layout/fragment_review_0".equals(tag)) {
            return new PhotoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new ItemTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREOPTION: {
          if ("layout/item_share_option_0".equals(tag)) {
            return new ColorBoxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERNATIVEAD: {
          if ("layout/layout_banner_native_ad_0".equals(tag)) {
            return new NativeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAVEAS: {
          if ("layout/layout_save_as_0".equals(tag)) {
            return new SaveLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_save_as is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREFRAGMENT: {
          if ("layout/share_fragment_0".equals(tag)) {
            return new ShareFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no first view to inspect, so null is returned before the table is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a mapped id this only requires the first view to carry a tag. No case builds a binding
    // from several roots, so the method returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Maps a root tag such as "layout/x_0" back to its layout id; 0 when unknown. */
  @Override
  public int getLayoutId(String tag) {
    // Passes the tag together with this class's own layoutIds table, which holds only the ten
    // layouts above and none owned by the dependency mappers.
    return app.binding.LayoutTags.layoutIdOf(tag, layoutIds);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR variable names are provided, so every id maps to null.
    return null;
  }
}
