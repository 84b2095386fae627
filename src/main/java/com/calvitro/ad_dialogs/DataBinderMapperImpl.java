/*
 * Maps eight data-binding layouts to their generated binding classes. A static block fills
 * layoutCodes, which links each resource id to an internal code from 1 to 8. getDataBinder turns a
 * layout id into that code, checks that the root view's tag is the one string expected for that
 * layout, and builds the matching binding; it throws if the tag differs. getLayoutId goes the
 * other way, from tag string to resource id, and collectDependencies supplies mappers from five
 * other packages for the framework to consult as well.
 */
package com.calvitro.ad_dialogs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.view.CallToActionCardBinding;
import ads.view.DialogBinding;
import ads.view.DialogOldBinding;
import ads.view.DummyAdBinding;
import adview.ErrorDialogBinding;
import adview.LoadingDialogBinding;
import ads.view.NativeAdBinding;
import ads.view.ProgressDialogBinding;

import ads.model.CarouselEnums;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
     * reads 0 as a layout this mapper does not own.
     */
    private static final int LAYOUT_DUMMYNATIVEADCTABTMCTR = 1;

    private static final int LAYOUT_LAYOUTADMOBNATIVEMAX = 2;

    private static final int LAYOUT_LAYOUTAILOADINGDIALOG = 3;

    private static final int LAYOUT_LAYOUTDISCARDDIALOG = 4;

    private static final int LAYOUT_LAYOUTDISCARDDIALOGOLD = 5;

    private static final int LAYOUT_LAYOUTDUMMYAD = 6;

    private static final int LAYOUT_LAYOUTERRORDIALOG = 7;

    private static final int LAYOUT_LAYOUTLOADINGDIALOG = 8;

    /**
     * The key is the R.layout resource id and the value is the internal code. The static block
     * fills it when the class loads, before any method can run, and the capacity of 8 matches its
     * eight entries.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(8);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below, and each call creates a fresh
        // instance of each one.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray gives 0 for an unknown layout id, so the method returns null instead of
        // throwing.
        int code = layoutCodes.get(layoutId);
        if(code <= 0) {
            return null;
        }
        // The tag is what confirms that the view came from the expected layout, so a view without
        // a tag is rejected before the switch.
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string. For example, the layout_error_dialog id maps
        // to code 7, and a view tagged "layout/layout_error_dialog_0" gets an ErrorDialogBinding.
        // Any other tag throws IllegalArgumentException, with the message built by
        // CarouselEnums.concat from a prefix and the received tag.
        switch(code) {
            case  LAYOUT_DUMMYNATIVEADCTABTMCTR: {
                if("layout/dummy_native_ad_cta_btm_ctr_0".equals(tag)) {
                    return new CallToActionCardBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for dummy_native_ad_cta_btm_ctr is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTADMOBNATIVEMAX: {
                if("layout/layout_admob_native_max_0".equals(tag)) {
                    return new NativeAdBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_admob_native_max is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTAILOADINGDIALOG: {
                if("layout/layout_ai_loading_dialog_0".equals(tag)) {
                    return new ProgressDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_ai_loading_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDISCARDDIALOG: {
                if("layout/layout_discard_dialog_0".equals(tag)) {
                    return new DialogBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_discard_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDISCARDDIALOGOLD: {
                if("layout/layout_discard_dialog_old_0".equals(tag)) {
                    return new DialogOldBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_discard_dialog_old is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDUMMYAD: {
                if("layout/layout_dummy_ad_0".equals(tag)) {
                    return new DummyAdBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_dummy_ad is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTERRORDIALOG: {
                if("layout/layout_error_dialog_0".equals(tag)) {
                    return new ErrorDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_error_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTLOADINGDIALOG: {
                if("layout/layout_loading_dialog_0".equals(tag)) {
                    return new LoadingDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CarouselEnums.concat("The tag for layout_loading_dialog is invalid. Received: ", tag));
            }
        }
        // This is reached only for a positive code outside 1 to 8, which the static block never
        // stores.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                               int layoutId) {
        // An empty array returns null, an unknown layout returns null, and a first view with no
        // tag throws. A call that passes these checks still returns null for every layout, so no
        // binding is built from several root views here.
        if(views.length == 0) {
            return null;
        }
        int code = layoutCodes.get(layoutId);
        if(code <= 0) {
            return null;
        }
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This mirrors the tag checks in getDataBinder. A null or unrecognised tag gives 0, and
        // each known tag gives its id from the com.velvenia.pictroEdit R class, the same ids the
        // static block registers.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/dummy_native_ad_cta_btm_ctr_0": return com.velvenia.pictroEdit.R.layout.dummy_native_ad_cta_btm_ctr;
            case "layout/layout_admob_native_max_0": return com.velvenia.pictroEdit.R.layout.layout_admob_native_max;
            case "layout/layout_ai_loading_dialog_0": return com.velvenia.pictroEdit.R.layout.layout_ai_loading_dialog;
            case "layout/layout_discard_dialog_0": return com.velvenia.pictroEdit.R.layout.layout_discard_dialog;
            case "layout/layout_discard_dialog_old_0": return com.velvenia.pictroEdit.R.layout.layout_discard_dialog_old;
            case "layout/layout_dummy_ad_0": return com.velvenia.pictroEdit.R.layout.layout_dummy_ad;
            case "layout/layout_error_dialog_0": return com.velvenia.pictroEdit.R.layout.layout_error_dialog;
            case "layout/layout_loading_dialog_0": return com.velvenia.pictroEdit.R.layout.layout_loading_dialog;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper names no binding variable ids, so every id gives null.
        return null;
    }

    static {
        // These pairs must stay in step with the switch in getDataBinder and the tags in
        // getLayoutId. Otherwise a layout would return null or map to the wrong binding.
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.dummy_native_ad_cta_btm_ctr, LAYOUT_DUMMYNATIVEADCTABTMCTR);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_admob_native_max, LAYOUT_LAYOUTADMOBNATIVEMAX);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_ai_loading_dialog, LAYOUT_LAYOUTAILOADINGDIALOG);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_discard_dialog, LAYOUT_LAYOUTDISCARDDIALOG);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_discard_dialog_old, LAYOUT_LAYOUTDISCARDDIALOGOLD);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_dummy_ad, LAYOUT_LAYOUTDUMMYAD);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_error_dialog, LAYOUT_LAYOUTERRORDIALOG);
        layoutCodes.put(com.velvenia.pictroEdit.R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    }
}
