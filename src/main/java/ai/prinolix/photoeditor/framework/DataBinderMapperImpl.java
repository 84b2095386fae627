/*
 * Registers twenty-four layouts with the data binding runtime and names the tutorial mapper and
 * the base adapters mapper as dependencies. To bind, getDataBinder reads the local case number for
 * an R.layout id from INTERNAL_LAYOUT_ID_LOOKUP. It requires the root view's tag to be the layout
 * name with the prefix "layout/" and the suffix "_0", then constructs the binding class paired
 * with that case. getLayoutId hands the reverse mapping, from tag to layout id, to a helper that
 * receives the same lookup table.
 */
package ai.prinolix.photoeditor.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.listing.binding.ClickableLabelBinding;
import app.listing.binding.EditToolbarBinding;
import app.listing.binding.EditorToolbarBindingImpl;
import app.listing.binding.ErrorViewBinding;
import app.listing.binding.FeatureItemBinding;
import app.listing.binding.ImagePreviewBindingImpl;
import app.listing.binding.ItemActionsBinding;
import app.listing.binding.ItemEffectBinding;
import app.listing.binding.ItemImageBinding;
import app.listing.binding.ItemNoneBoxBinding;
import app.listing.binding.ItemOptionBinding;
import app.listing.binding.ItemOvalOptionBinding;
import app.listing.binding.ItemPhotoBoxBinding;
import app.listing.binding.LayoutNetworkConnectionBinding;
import app.listing.binding.LayoutRatingDialogBinding;
import app.listing.binding.LayoutRewardedAdDialogBinding;
import app.listing.binding.LoadingBinding;
import app.listing.binding.LoadingCardBindingImpl;
import app.listing.binding.LottieLoadingBinding;
import app.listing.binding.SplitEditBinding;
import app.listing.binding.StatusDialogBindingImpl;
import app.listing.binding.TitleTextBinding;
import app.listing.binding.ToolToggleBindingImpl;
import app.listing.binding.VideoPopupBindingImpl;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 24 equals the number of entries put below; the values run from 1 to 24 with no gaps,
   * and each one has a matching case in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are R.layout resource ids, so the order of these puts does not matter; only the value
    // ties a layout to its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjustments, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asset, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_box, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_none, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_none_box, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oval_option, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_box, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_label, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stateful_option, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottombar, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_progress, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_text_to_art, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_draw_erase_view, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editor_task_bar, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_overlay, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feature_task_bar, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lottie_progress, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_network_connection, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_dialog, 23);
    // Adding an entry without a matching case in getDataBinder makes that layout fall through the
    // switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rewarded_ad_dialog, 24);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The tutorial module's mapper comes first and the base adapters mapper last; the list is
    // rebuilt on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id not put above, which skips the whole block and yields
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this mapper never demands a
      // tag from views of layouts it does not register.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the root cannot be matched to its layout, so binding stops with a
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag, construct the binding on a match, and
        // otherwise throw IllegalArgumentException naming the layout and the tag received.
        case  1: {
          // String.equals against the Object tag means a non-String tag fails the match, just as a
          // wrong name does.
          if ("layout/fragment_adjustments_0".equals(tag)) {
            return new ToolToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_adjustments is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_progress_0".equals(tag)) {
            // fragment_progress builds a StatusDialogBindingImpl, a class name unrelated to the
            // layout name.
            return new StatusDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for fragment_progress is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/item_asset_0".equals(tag)) {
            // The pairing comes from this switch, not from the names: item_asset is bound by
            // ItemEffectBinding.
            return new ItemEffectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_asset is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/item_icon_box_0".equals(tag)) {
            // item_icon_box builds an ImagePreviewBindingImpl; the class name gives no hint of the
            // layout.
            return new ImagePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_icon_box is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/item_label_0".equals(tag)) {
            // Worked example: R.layout.item_label reads as 5, the root tag must be
            // "layout/item_label_0", and a TitleTextBinding comes back.
            return new TitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_label is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/item_loading_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_loading is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/item_none_0".equals(tag)) {
            // item_none and item_none_box (case 8) are distinct layouts with distinct binding
            // classes, so their tags must not be swapped.
            return new ClickableLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_none is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/item_none_box_0".equals(tag)) {
            return new ItemNoneBoxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_none_box is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/item_option_0".equals(tag)) {
            return new ItemOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_option is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/item_oval_option_0".equals(tag)) {
            return new ItemOvalOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_oval_option is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/item_photo_box_0".equals(tag)) {
            return new ItemPhotoBoxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_photo_box is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/item_photo_label_0".equals(tag)) {
            // item_photo_label maps to ItemImageBinding, while item_photo_box in case 11 has its
            // own ItemPhotoBoxBinding.
            return new ItemImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_photo_label is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/item_stateful_option_0".equals(tag)) {
            // item_stateful_option is bound by FeatureItemBinding, not by an option-named class as
            // in cases 9 and 10.
            return new FeatureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for item_stateful_option is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/layout_bottombar_0".equals(tag)) {
            // layout_bottombar uses EditorToolbarBindingImpl, while layout_editor_task_bar in case
            // 18 uses the separately named EditToolbarBinding; the two names are easy to confuse
            // when editing.
            return new EditorToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_bottombar is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/layout_card_progress_0".equals(tag)) {
            return new LoadingCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_card_progress is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/layout_dialog_text_to_art_0".equals(tag)) {
            // layout_dialog_text_to_art pairs with VideoPopupBindingImpl, so renaming either side
            // means updating this line.
            return new VideoPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_dialog_text_to_art is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/layout_draw_erase_view_0".equals(tag)) {
            // layout_draw_erase_view builds ItemActionsBinding, another pairing that only this
            // case records.
            return new ItemActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_draw_erase_view is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/layout_editor_task_bar_0".equals(tag)) {
            return new EditToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_editor_task_bar is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/layout_error_overlay_0".equals(tag)) {
            // The message thrown on a mismatch names the layout, not the binding class, so a
            // failure here points at layout_error_overlay.
            return new ErrorViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_error_overlay is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/layout_feature_task_bar_0".equals(tag)) {
            // layout_feature_task_bar pairs with SplitEditBinding.
            return new SplitEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_feature_task_bar is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/layout_lottie_progress_0".equals(tag)) {
            return new LottieLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_lottie_progress is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/layout_network_connection_0".equals(tag)) {
            return new LayoutNetworkConnectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_network_connection is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/layout_rating_dialog_0".equals(tag)) {
            return new LayoutRatingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_rating_dialog is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/layout_rewarded_ad_dialog_0".equals(tag)) {
            return new LayoutRewardedAdDialogBinding(bindingComponent, view);
          }
          // Case 24 is the highest value in the lookup, so no registered id gets past the switch.
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_rewarded_ad_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Only layout ids missing from the lookup reach here, telling the caller that this mapper does
    // not own the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no first view to take a tag from, so the call returns null before the
    // lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; none of the 24 layouts is bound as a multi-root
      // layout here, so every path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Maps a root tag such as "layout/item_option_0" back to its layout id; 0 when unknown. */
  @Override
  public int getLayoutId(String tag) {
    // Unlike the hard-coded tag checks in the other mappers, this delegates to a helper and passes
    // it the same table that getDataBinder reads.
    return app.binding.LayoutTags.layoutIdOf(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped here, so every id converts to null.
    return null;
  }
}
