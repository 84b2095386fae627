/*
 * Maps the app module's five layouts to their binding classes, either from a layout resource id or
 * from the tag on a layout's root view, and lists the other modules' mappers so layouts this class
 * does not know are handled by them. Two static tables, filled once in the static block, drive
 * both lookups: INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local constant that
 * getDataBinder switches on, and TAG_TO_LAYOUT turns a root tag into a resource id for
 * getLayoutId. A new layout needs a constant, entries in both tables and a switch case, or it
 * silently resolves to null or 0.
 */
package com.velvenia.pictroEdit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.CompareBindingImpl;
import app.databinding2.ConstraintBindingImpl;
import app.databinding2.IntroPageBindingImpl;
import app.databinding2.OnBoardingBindingImpl;
import app.databinding2.SplashBindingImpl;

/**
 * Mapper of the app module's own layouts; the feature modules' mappers come in through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_FRAGMENTSPLASH = 2;

    private static final int LAYOUT_FRAGMENTONBOARDING = 3;

    private static final int LAYOUT_ITEMONBOARDINGCOMPARE = 4;

    private static final int LAYOUT_ITEMONBOARDINGINTRO = 5;

    /**
     * 2 is only the starting capacity; the array grows, so it holds all five entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    /**
     * Keys are root view tags of the form "layout/<layout name>_0", the same strings the switch in
     * getDataBinder compares against.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        TAG_TO_LAYOUT.put("layout/activity_main_0", R.layout.activity_main);
        TAG_TO_LAYOUT.put("layout/fragment_splash_0", R.layout.fragment_splash);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_compare, LAYOUT_ITEMONBOARDINGCOMPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_intro, LAYOUT_ITEMONBOARDINGINTRO);
        TAG_TO_LAYOUT.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
        TAG_TO_LAYOUT.put("layout/item_onboarding_compare_0", R.layout.item_onboarding_compare);
        TAG_TO_LAYOUT.put("layout/item_onboarding_intro_0", R.layout.item_onboarding_intro);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id from another module the lookup gives 0, the if is skipped and null is
        // returned, so the caller can try the next mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Once the id is known to be this module's, a missing tag is an error rather than a
            // null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.fragment_splash gives 2, which needs the tag
            // "layout/fragment_splash_0" and yields a SplashBindingImpl; any other tag throws.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        // The binding classes do not share the layouts' names; activity_main is
                        // bound by ConstraintBindingImpl.
                        return new ConstraintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSPLASH:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTONBOARDING:
                    if ("layout/fragment_onboarding_0".equals(tag)) {
                        return new OnBoardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                case LAYOUT_ITEMONBOARDINGCOMPARE:
                    if ("layout/item_onboarding_compare_0".equals(tag)) {
                        return new CompareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onboarding_compare is invalid. Received: " + tag);
                case LAYOUT_ITEMONBOARDINGINTRO:
                    if ("layout/item_onboarding_intro_0".equals(tag)) {
                        return new IntroPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onboarding_intro is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * None of this module's layouts is bound from several root views, so this overload never has a
     * result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup used when only the tag is known; a null or unknown tag gives 0. Example:
     * "layout/item_onboarding_intro_0" gives R.layout.item_onboarding_intro.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable ids are named by this mapper, so every id maps to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // 11 is only the starting capacity; the list grows to the nineteen mappers added below, in
        // this order.
        ArrayList<DataBinderMapper> result = new ArrayList<>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.home.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.editor.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.sellelix.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.text.DataBinderMapperImpl());
        result.add(new ai.prinolix.custom.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.remove.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.clothes.DataBinderMapperImpl());
        result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.fit.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.sticker.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.adjust.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.filter.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.fenrovel.DataBinderMapperImpl());
        result.add(new com.calvitro.ad_dialogs.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.ucrop.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.feature.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.feedback.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        return result;
    }
}
