/*
 * A single class stands in for several callback interfaces, and the int chosen at construction
 * picks what accept and fromBundle do. The accept method calls b() on the value for types 1 and 5,
 * and releases a ResourceRegistry entry's resource for every other type. The fromBundle method
 * rebuilds a BooleanRating for type 4 and a VideoSize for any other type. The remaining methods
 * ignore type: they delegate to d8_2.c, to b_2.E or to the registrar, or do nothing.
 */
package app.sticker.internal;

import ai.prinolix.photoeditor.sticker.StickerFragment;

import android.os.Bundle;

import com.applovin.impl.d7_2;
import com.applovin.impl.d8_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.v4_2;
import com.applovin.impl.wl_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.components.ComponentRegistrar;

import function.Transform;

import java.util.List;

import media.BooleanRating;
import media.Bundleable;

import mediautil.Assertions;
import mediautil.Consumer;

import playback.ResourceRegistry;

import registrar.RegistrarProcessor;

import video.VideoSize;

public final class MultiTypeHandler implements TabLayoutMediator.TabConfigurationStrategy, v4_2, r2_2.a_2, RegistrarProcessor,
        Bundleable.Creator, Consumer, Transform {
    public final int type;


    public MultiTypeHandler(int type) {
        this.type = type;
    }


    @Override
    public final r2_2 a(Bundle bundle) {
        return d8_2.c(bundle);
    }

    @Override
    public final void accept(Object value) {
        // The runtime class of value must match the branch that type selects; a mismatch throws
        // ClassCastException.
        switch (type) {
            case 1:
                ((d7_2.a_2) value).b();
                return;
            case 5:
                ((com.google.android.exoplayer2.drm.e_2.a_2) value).b();
                return;
            default:
                ((ResourceRegistry.Entry) value).resource.release();
                return;
        }
    }


    @Override
    public final Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.E((wl_2) value);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only reads the companion; the tab and position are left untouched.
        StickerFragment.Companion companion = StickerFragment.Companion;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 4:
                // Field 0 must hold 3. A missing key reads as -1, so checkArgument throws for it
                // too.
                Assertions.checkArgument(bundle.getInt(BooleanRating.keyForField(0), -1) == 3);
                // Field 1 tells whether a rating was stored. If it is true, field 2 supplies the
                // value; otherwise an unrated BooleanRating is returned.
                return bundle.getBoolean(BooleanRating.keyForField(1), false) ? new BooleanRating(bundle.getBoolean(BooleanRating.keyForField(2), false)) : new BooleanRating();
            default:
                // Missing keys fall back to 0 for the three int fields and to 1.0f for the float
                // field.
                return new VideoSize(bundle.getInt(VideoSize.keyForField(0), 0), bundle.getInt(VideoSize.keyForField(1), 0), bundle.getInt(VideoSize.keyForField(2), 0), bundle.getFloat(VideoSize.keyForField(3), 1.0f));
        }
    }


    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
