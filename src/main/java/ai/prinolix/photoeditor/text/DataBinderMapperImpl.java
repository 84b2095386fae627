/*
 * Maps the twenty text-editor layouts to their binding classes and maps each layout's root tag
 * back to its resource id. Two static tables drive this: a SparseIntArray from resource id to a
 * local index 1 to 20, which selects a case in getDataBinder's switch, and a HashMap from tag
 * string to resource id, which getLayoutId reads. Both are filled in static initializers during
 * class initialization, before any method runs. The two tables and the switch must list the same
 * layouts; a layout missing from one side can be bound but not found by tag, or the reverse.
 */
package ai.prinolix.photoeditor.text;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding5.ColorBorderBinding;
import app.databinding5.ColorItemBinding;
import app.databinding5.DownloadDialogBinding;
import app.databinding5.EditDialogBinding;
import app.databinding5.EditorTabsBinding;
import app.databinding5.FontItemBinding;
import app.databinding5.FontListBinding;
import app.databinding5.MainEditorBinding;
import app.databinding5.NoneStyleBinding;
import app.databinding5.PresetFragmentBinding;
import app.databinding5.PresetListItemBinding;
import app.databinding5.PresetNavTabBinding;
import app.databinding5.PresetStyleItemBinding;
import app.databinding5.ShadowEditorBinding;
import app.databinding5.SolidGradientBinding;
import app.databinding5.StylesListBinding;
import app.databinding5.TabTextBinding;
import app.databinding5.TemplateListBinding;
import app.databinding5.TextSettingsBinding;
import app.databinding5.ToggleGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices must be distinct and above 0, because SparseIntArray.get returns 0 for a missing
   * key and that value is read as "not listed here".
   */
  private static final int LAYOUT_DOWNLOADDIALOG = 1;

  private static final int LAYOUT_EDITDIALOGFRAGMENT = 2;

  /**
   * Despite the constant's name, it is registered below for editor_text_fragment, and its case
   * builds EditorTabsBinding.
   */
  private static final int LAYOUT_EDITORFRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTCOLOR = 4;

  private static final int LAYOUT_FRAGMENTCOLORBORDER = 5;

  private static final int LAYOUT_FRAGMENTCOLORLISTS = 6;

  private static final int LAYOUT_FRAGMENTFONTS = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSHADOW = 9;

  private static final int LAYOUT_FRAGMENTSTYLES = 10;

  private static final int LAYOUT_FRAGMENTTEMPLATELIST = 11;

  private static final int LAYOUT_ITEMFONTCATEGORY = 12;

  private static final int LAYOUT_ITEMFONTITEM = 13;

  private static final int LAYOUT_PRESETFRAGMENT = 14;

  private static final int LAYOUT_PRESETLISTITEM = 15;

  private static final int LAYOUT_PRESETNAVTAB = 16;

  private static final int LAYOUT_SETTINGSNAVTAB = 17;

  private static final int LAYOUT_STYLELISTITEM = 18;

  private static final int LAYOUT_STYLELISTNONEITEM = 19;

  private static final int LAYOUT_TEXTFRAGMENT = 20;

  /**
   * Initial capacity 20 matches the number of puts below; the array would grow if more were added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Put order does not matter, because SparseIntArray keeps its keys sorted; each resource id
    // must appear once, as a second put with the same id would replace the first index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.download_dialog, LAYOUT_DOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.edit_dialog_fragment, LAYOUT_EDITDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.editor_text_fragment, LAYOUT_EDITORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_color, LAYOUT_FRAGMENTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_color_border, LAYOUT_FRAGMENTCOLORBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_color_lists, LAYOUT_FRAGMENTCOLORLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_fonts, LAYOUT_FRAGMENTFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_shadow, LAYOUT_FRAGMENTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_styles, LAYOUT_FRAGMENTSTYLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.fragment_template_list, LAYOUT_FRAGMENTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.item_font_category, LAYOUT_ITEMFONTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.item_font_item, LAYOUT_ITEMFONTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.preset_fragment, LAYOUT_PRESETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.preset_list_item, LAYOUT_PRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.preset_nav_tab, LAYOUT_PRESETNAVTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.settings_nav_tab, LAYOUT_SETTINGSNAVTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.style_list_item, LAYOUT_STYLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.style_list_none_item, LAYOUT_STYLELISTNONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvenia.pictroEdit.R.layout.text_fragment, LAYOUT_TEXTFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.text_fragment looks up to 20 and reaches the last case, while an id
    // from another module gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every listed layout needs a root tag; a null tag throws here before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOADDIALOG: {
          // This literal must stay identical to the matching key in TAG_TO_LAYOUT, or the tag
          // lookup and the binder check disagree about the same layout.
          if ("layout/download_dialog_0".equals(tag)) {
            return new DownloadDialogBinding(bindingComponent, view);
          }
          // Plain concatenation prints the received tag through its toString; the tag cannot be
          // null here because of the earlier check.
          throw new IllegalArgumentException("The tag for download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITDIALOGFRAGMENT: {
          if ("layout/edit_dialog_fragment_0".equals(tag)) {
            return new EditDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORFRAGMENT: {
          if ("layout/editor_text_fragment_0".equals(tag)) {
            // The binding class for each layout comes only from these case bodies:
            // editor_text_fragment yields EditorTabsBinding.
            return new EditorTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editor_text_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLOR: {
          if ("layout/fragment_color_0".equals(tag)) {
            // fragment_color yields ToggleGroupBinding, and fragment_color_lists further down
            // yields SolidGradientBinding; changing a case's class changes what every caller
            // receives for that layout.
            return new ToggleGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORBORDER: {
          if ("layout/fragment_color_border_0".equals(tag)) {
            return new ColorBorderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_border is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORLISTS: {
          if ("layout/fragment_color_lists_0".equals(tag)) {
            return new SolidGradientBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTS: {
          if ("layout/fragment_fonts_0".equals(tag)) {
            // fragment_fonts yields FontListBinding, a different class from the one built for
            // item_font_item.
            return new FontListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new TextSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHADOW: {
          if ("layout/fragment_shadow_0".equals(tag)) {
            return new ShadowEditorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLES: {
          if ("layout/fragment_styles_0".equals(tag)) {
            return new StylesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_styles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATELIST: {
          if ("layout/fragment_template_list_0".equals(tag)) {
            return new TemplateListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTCATEGORY: {
          if ("layout/item_font_category_0".equals(tag)) {
            // item_font_category yields FontItemBinding, while item_font_item in the next case
            // yields ColorItemBinding.
            return new FontItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_font_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTITEM: {
          if ("layout/item_font_item_0".equals(tag)) {
            return new ColorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_font_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESETFRAGMENT: {
          if ("layout/preset_fragment_0".equals(tag)) {
            return new PresetFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preset_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESETLISTITEM: {
          if ("layout/preset_list_item_0".equals(tag)) {
            return new PresetListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preset_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESETNAVTAB: {
          if ("layout/preset_nav_tab_0".equals(tag)) {
            return new PresetNavTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preset_nav_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSNAVTAB: {
          if ("layout/settings_nav_tab_0".equals(tag)) {
            // settings_nav_tab yields TabTextBinding, not a class named after the layout.
            return new TabTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_nav_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_STYLELISTITEM: {
          if ("layout/style_list_item_0".equals(tag)) {
            // style_list_item yields PresetStyleItemBinding; the "none" variant in the next case
            // yields NoneStyleBinding.
            return new PresetStyleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for style_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STYLELISTNONEITEM: {
          if ("layout/style_list_none_item_0".equals(tag)) {
            return new NoneStyleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for style_list_none_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFRAGMENT: {
          if ("layout/text_fragment_0".equals(tag)) {
            // text_fragment, index 20, yields MainEditorBinding.
            return new MainEditorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unlisted ids, because every index 1 to 20 has a case and every case either
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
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
    // A listed layout with a tagged first view also ends here; this overload returns null whenever
    // it does not throw.
    return null;
  }

  /**
   * Layout ids by root tag ("layout/<name>_0"), for inflating from a tag.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  static {
    // Each key equals the literal that getDataBinder compares against for the same layout.
    TAG_TO_LAYOUT.put("layout/download_dialog_0", com.velvenia.pictroEdit.R.layout.download_dialog);
    TAG_TO_LAYOUT.put("layout/edit_dialog_fragment_0", com.velvenia.pictroEdit.R.layout.edit_dialog_fragment);
    TAG_TO_LAYOUT.put("layout/editor_text_fragment_0", com.velvenia.pictroEdit.R.layout.editor_text_fragment);
    TAG_TO_LAYOUT.put("layout/fragment_color_0", com.velvenia.pictroEdit.R.layout.fragment_color);
    TAG_TO_LAYOUT.put("layout/fragment_color_border_0", com.velvenia.pictroEdit.R.layout.fragment_color_border);
    TAG_TO_LAYOUT.put("layout/fragment_color_lists_0", com.velvenia.pictroEdit.R.layout.fragment_color_lists);
    TAG_TO_LAYOUT.put("layout/fragment_fonts_0", com.velvenia.pictroEdit.R.layout.fragment_fonts);
    TAG_TO_LAYOUT.put("layout/fragment_settings_0", com.velvenia.pictroEdit.R.layout.fragment_settings);
    TAG_TO_LAYOUT.put("layout/fragment_shadow_0", com.velvenia.pictroEdit.R.layout.fragment_shadow);
    TAG_TO_LAYOUT.put("layout/fragment_styles_0", com.velvenia.pictroEdit.R.layout.fragment_styles);
    TAG_TO_LAYOUT.put("layout/fragment_template_list_0", com.velvenia.pictroEdit.R.layout.fragment_template_list);
    TAG_TO_LAYOUT.put("layout/item_font_category_0", com.velvenia.pictroEdit.R.layout.item_font_category);
    TAG_TO_LAYOUT.put("layout/item_font_item_0", com.velvenia.pictroEdit.R.layout.item_font_item);
    TAG_TO_LAYOUT.put("layout/preset_fragment_0", com.velvenia.pictroEdit.R.layout.preset_fragment);
    TAG_TO_LAYOUT.put("layout/preset_list_item_0", com.velvenia.pictroEdit.R.layout.preset_list_item);
    TAG_TO_LAYOUT.put("layout/preset_nav_tab_0", com.velvenia.pictroEdit.R.layout.preset_nav_tab);
    TAG_TO_LAYOUT.put("layout/settings_nav_tab_0", com.velvenia.pictroEdit.R.layout.settings_nav_tab);
    TAG_TO_LAYOUT.put("layout/style_list_item_0", com.velvenia.pictroEdit.R.layout.style_list_item);
    TAG_TO_LAYOUT.put("layout/style_list_none_item_0", com.velvenia.pictroEdit.R.layout.style_list_none_item);
    TAG_TO_LAYOUT.put("layout/text_fragment_0", com.velvenia.pictroEdit.R.layout.text_fragment);
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check on the result is needed because unboxing a missing entry's null Integer would
    // throw NullPointerException; for example, "layout/fragment_shadow_0" gives
    // R.layout.fragment_shadow, while "layout/fragment_shadow_1" gives null and then 0.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every BR id returns null here.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The other feature mappers (ads, photoeditor, framework, tutorial, ad dialogs) join through
    // the app's root mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The result is a new list on each call whose only entry is the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
