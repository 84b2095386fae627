/*
 * Logs each ViewPager2 page selection and its position under the CropTabsManager tag, changing no
 * state.
 */
package app.crop;

import androidx.viewpager2.widget.ViewPager2;

public final class CropTabPageListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public void onPageSelected(int i) {
        CropUtilsKt.logMessage("onPageSelected: pos: ", i, "CropTabsManager");
    }
}
