/*
 * One class that serves several callback interfaces, with an int kind choosing the behaviour of
 * apply. For kind 2, apply passes a wl_2 to ie_2.s; for any other kind it reports whether a Cursor
 * has rows. fromBundle rebuilds a NavigationItem.Timing from five bundle entries, and formatValue
 * renders a float as a locale-formatted integer. The a methods forward to f5_2, kg_2 and j00_2.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyFragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.f5_2;
import com.applovin.impl.ie_2;
import com.applovin.impl.j00_2;
import com.applovin.impl.kg_2;
import com.applovin.impl.p8_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.t8_2;
import com.applovin.impl.wl_2;

import java.text.NumberFormat;
import java.util.Map;

import app.format.Format;
import app.navigation.NavigationArgs;
import app.navigation.NavigationItem;
import app.presets.PresetListener;
import app.slider.ValueFormatter;
import app.store.SqlStore;

public final class PlayerCallbacks implements PresetListener, r2_2.a_2, ValueFormatter, t8_2, SqlStore.CursorFunction, NavigationArgs.Factory {

    public final int kind;

    public PlayerCallbacks(int i) {
        this.kind = i;
    }

    @Override
    public final r2_2 a(Bundle bundle) {
       return f5_2.b(bundle);
    }

    @Override
    public final p8_2[] a() {
        return kg_2.c();
    }

    @Override
    public final p8_2[] a(Uri arg1, Map arg2) {
        return j00_2.a(this, arg1, arg2);
    }

    @Override
    public final Object apply(Object x) {
        // Any kind other than 2 takes the Cursor branch, so an argument that is not a Cursor
        // throws ClassCastException there; an empty cursor yields false.
        return switch (this.kind) {
            case 2 ->
                    ie_2.s((wl_2) (x));
            default -> {
                Cursor cursor = (Cursor) (x);
                // Reading the field makes sure SqlStore is initialised.
                Format format = SqlStore.FORMAT;
                yield (cursor.getCount() > 0);
            }
        };
    }

    @Override
    public final NavigationArgs fromBundle(Bundle bundle) {
        // Keys 0 to 4 are read in order; missing longs fall back to Long.MIN_VALUE + 1 and missing
        // floats fall back to -Float.MAX_VALUE.
        return new NavigationItem.Timing(bundle.getLong(NavigationItem.Timing.keyFor(0), -9223372036854775807L),
                bundle.getLong(NavigationItem.Timing.keyFor(1), -9223372036854775807L),
                bundle.getLong(NavigationItem.Timing.keyFor(2), -9223372036854775807L),
                bundle.getFloat(NavigationItem.Timing.keyFor(3), -3.4028235E38f),
                bundle.getFloat(NavigationItem.Timing.keyFor(4), -3.4028235E38f));
    }

    @Override
    public final String formatValue(float value) {
        int labelFormat = SkyFragment.labelFormat;
        // The cast truncates toward zero: 12.9 shows as 12 and -3.7 as -3. Grouping follows the
        // default locale, so 1234.5 may show as 1,234.
        return NumberFormat.getInstance().format(Integer.valueOf((int) value));
    }
}
