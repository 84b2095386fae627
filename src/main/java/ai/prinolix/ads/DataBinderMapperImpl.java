/*
 * Resolves data-binding classes for ten ad layouts. A static table maps each R.layout id to a
 * local constant from 1 to 10. getDataBinder looks the id up, requires the root view's tag to
 * equal that layout's "layout/<name>_0" string, and then constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id. Layout ids missing from the
 * table give null from getDataBinder, and unknown tags give 0 from getLayoutId.
 * collectDependencies names three further mappers.
 */
package ai.prinolix.ads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.model.CarouselEnums;

import app.ads.binding.GoogleBannerAdBinding;
import app.ads.binding.NativeAdCardBinding;
import app.ads.binding.NativeAdCompactBinding;
import app.ads.binding.NativeAdFrameBinding;
import app.ads.binding.NativeAdIconBinding;
import app.ads.binding.NativeAdMediumBinding;
import app.ads.binding.NativeAdSmallBinding;
import app.ads.binding.NativeAdSubtitleBinding;
import app.ads.binding.NativeAdTagBinding;
import app.ads.binding.ShortCardBinding;

import com.velvenia.pictroEdit.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key. That lets 0 mean
   * "not one of this mapper's layouts" in both getDataBinder overloads.
   */
  private static final int LAYOUT_DRAWERLAYOUTAD = 1;

  private static final int LAYOUT_LANGUAGENATIVEADLAYOUT = 2;

  private static final int LAYOUT_LAYOUTAUTOBANNERAD = 3;

  private static final int LAYOUT_LAYOUTBANNERAD = 4;

  private static final int LAYOUT_MEDIUMNATIVEADLAYOUT = 5;

  private static final int LAYOUT_NATIVEADLAYOUT = 6;

  private static final int LAYOUT_SMALLNATIVEAD = 7;

  private static final int LAYOUT_SMALLNATIVEADCTABTMCTR = 8;

  private static final int LAYOUT_SMALLNATIVEADCTABTMCTRNATIVE = 9;

  private static final int LAYOUT_SMALLNATIVEADCTABTMCTROLD = 10;

  /**
   * Keys are R.layout ids and values are the local constants above. The static block fills it
   * before any lookup can run, and 10 is only the initial capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_layout_ad, LAYOUT_DRAWERLAYOUTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_native_ad_layout, LAYOUT_LANGUAGENATIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_banner_ad, LAYOUT_LAYOUTAUTOBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_ad, LAYOUT_LAYOUTBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medium_native_ad_layout, LAYOUT_MEDIUMNATIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_layout, LAYOUT_NATIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_native_ad, LAYOUT_SMALLNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_native_ad_cta_btm_ctr, LAYOUT_SMALLNATIVEADCTABTMCTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_native_ad_cta_btm_ctr_native, LAYOUT_SMALLNATIVEADCTABTMCTRNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_native_ad_cta_btm_ctr_old, LAYOUT_SMALLNATIVEADCTABTMCTROLD);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. Each call creates fresh instances, and they are
    // returned in the order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // This guard is needed because a Java switch on a null String throws NullPointerException
    // rather than falling through to the final return.
    if (tag == null) {
      return 0;
    }
    // Only an exact, case-sensitive match counts. For example, "layout/small_native_ad_0" yields
    // R.layout.small_native_ad, while "layout/small_native_ad_1" falls through to 0.
    switch (tag) {
      case "layout/drawer_layout_ad_0": return R.layout.drawer_layout_ad;
      case "layout/language_native_ad_layout_0": return R.layout.language_native_ad_layout;
      case "layout/layout_auto_banner_ad_0": return R.layout.layout_auto_banner_ad;
      case "layout/layout_banner_ad_0": return R.layout.layout_banner_ad;
      case "layout/medium_native_ad_layout_0": return R.layout.medium_native_ad_layout;
      case "layout/native_ad_layout_0": return R.layout.native_ad_layout;
      case "layout/small_native_ad_0": return R.layout.small_native_ad;
      case "layout/small_native_ad_cta_btm_ctr_0": return R.layout.small_native_ad_cta_btm_ctr;
      case "layout/small_native_ad_cta_btm_ctr_native_0": return R.layout.small_native_ad_cta_btm_ctr_native;
      case "layout/small_native_ad_cta_btm_ctr_old_0": return R.layout.small_native_ad_cta_btm_ctr_old;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper supplies no binding-variable names, so every local id maps to null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Dispatch has two steps: the R.layout id becomes a dense local id, and that local id drives
    // the switch. For example, R.layout.layout_banner_ad gives 4. An id from another module gives
    // 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // If a layout this mapper owns has a root with no tag, it fails with RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case pairs one layout with the binding class written for it; for example,
        // drawer_layout_ad constructs NativeAdSmallBinding. The tag must equal that layout's own
        // string exactly, so any other tag throws IllegalArgumentException before a binding is
        // built.
        case  LAYOUT_DRAWERLAYOUTAD: {
          if ("layout/drawer_layout_ad_0".equals(tag)) {
            return new NativeAdSmallBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for drawer_layout_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_LANGUAGENATIVEADLAYOUT: {
          if ("layout/language_native_ad_layout_0".equals(tag)) {
            return new NativeAdMediumBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for language_native_ad_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTAUTOBANNERAD: {
          if ("layout/layout_auto_banner_ad_0".equals(tag)) {
            return new ShortCardBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_auto_banner_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBANNERAD: {
          if ("layout/layout_banner_ad_0".equals(tag)) {
            return new GoogleBannerAdBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for layout_banner_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIUMNATIVEADLAYOUT: {
          if ("layout/medium_native_ad_layout_0".equals(tag)) {
            return new NativeAdCardBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for medium_native_ad_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_NATIVEADLAYOUT: {
          if ("layout/native_ad_layout_0".equals(tag)) {
            return new NativeAdTagBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for native_ad_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_SMALLNATIVEAD: {
          if ("layout/small_native_ad_0".equals(tag)) {
            return new NativeAdIconBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for small_native_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_SMALLNATIVEADCTABTMCTR: {
          if ("layout/small_native_ad_cta_btm_ctr_0".equals(tag)) {
            return new NativeAdSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for small_native_ad_cta_btm_ctr is invalid. Received: ", tag));
        }
        case  LAYOUT_SMALLNATIVEADCTABTMCTRNATIVE: {
          if ("layout/small_native_ad_cta_btm_ctr_native_0".equals(tag)) {
            return new NativeAdFrameBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for small_native_ad_cta_btm_ctr_native is invalid. Received: ", tag));
        }
        case  LAYOUT_SMALLNATIVEADCTABTMCTROLD: {
          if ("layout/small_native_ad_cta_btm_ctr_old_0".equals(tag)) {
            return new NativeAdCompactBinding(component, view);
          }
          throw new IllegalArgumentException(CarouselEnums.concat2("The tag for small_native_ad_cta_btm_ctr_old is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to inspect, so it gets null before the table is consulted
    // or views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for ids in the table. In every case the
    // result is null, unless that tag is missing, in which case it throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
