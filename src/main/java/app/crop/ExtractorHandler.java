package app.crop;

import android.net.Uri;
import android.os.Bundle;
import com.applovin.impl.p1_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.wl_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import extractor.ParserProvider;
import extractor.ParserSpec;
import functions.Function;
import parsers.StreamParser;
import storage.EventStore;
import sync.LockTimeoutException;

import java.util.Map;

/**
 * Only apply depends on type, which is set at construction. The other interface methods ignore it.
 */
public final class ExtractorHandler implements TabLayoutMediator.TabConfigurationStrategy, r2_2.a_2, Function, EventStore.Function, ParserProvider {
    public final int type;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
    }

    public ExtractorHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Type 2 converts a wl_2. Any other type treats the argument as the cause of a lock
        // timeout and always throws.
        switch (this.type) {
            case 2:
                return AppLovinNativeAdImpl.x((wl_2) obj);
            default:
                Throwable th = (Throwable) obj;
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", th);
        }
    }

    @Override
    public final r2_2 a(Bundle bundle) {
        return p1_2.b(bundle);
    }

    @Override
    public final ParserSpec[] getParsers(Uri uri, Map map) {
        // The uri and map are ignored. Each call returns a new array holding one StreamParser.
        return createExtractors();
    }

    public final ParserSpec[] createExtractors() {
        return new ParserSpec[]{new StreamParser()};
    }
}
