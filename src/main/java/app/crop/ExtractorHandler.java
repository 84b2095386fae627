package app.crop;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab set-up for the crop screen's TabLayoutMediator: nothing, the tabs get their views after.
 */
public final class ExtractorHandler implements TabLayoutMediator.TabConfigurationStrategy {
    public final int type;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
    }

    public ExtractorHandler(int i) {
        this.type = i;
    }
}
