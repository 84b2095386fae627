/*
 * Bundles several unrelated callbacks for the clothes screen into one class: preset parser supply,
 * tab configuration, a completion callback that toggles tracking, a slider label formatter, and
 * rebuilding navigation arguments from a Bundle. Only restoreState depends on type, which chooses
 * the kind of object it rebuilds; every other method ignores it.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesFragment;
import ai.prinolix.photoeditor.text.ui.preset.PresetFragment;
import parsers.ParserProvider;
import parsers.ParserSpec;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import tracking.TrackingRegistry;
import com.facebook.internal.FeatureManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import java.text.NumberFormat;
import java.util.Map;
import presetparsers.ParserImpl;
import crashguard.CrashGuard;
import presets.PresetListener;
import arguments.ArgumentSpec;
import navigation.NavigationArgs;
import navigation.impl.NavigationArgsImpl;
import trackingflags.TrackingFlags;
import textspec.TextSpec;

public final class ClothesFragmentCallbacks implements PresetListener, TabLayoutMediator.TabConfigurationStrategy, FeatureManager.Callback, NavigationArgs.Restorer, ParserProvider {
    /**
     * Chooses the restoreState branch: 4 rebuilds a NavigationArgsImpl, 7 rebuilds a TextSpec, and
     * any other value an ArgumentSpec.
     */
    public final int type;
    public ClothesFragmentCallbacks(int type) {
        this.type = type;
    }

    public final ParserSpec[] createPresetParsers() {
        // A new array holding one new parser is built on every call, so callers may keep or change
        // it.
        return new ParserSpec[]{new ParserImpl()};
    }

    @Override
    public final ParserSpec[] getParsers(Uri uri, Map headers) {
        // The uri and headers are ignored; every request gets the same single preset parser.
        return this.createPresetParsers();
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        PresetFragment.Companion companion = PresetFragment.Companion;
    }

    @Override
    public final NavigationArgs restoreState(Bundle state) {
        return switch (type) {
            case 4 -> {
                NavigationArgsImpl.NavigationArgsBuilder builder = new NavigationArgsImpl.NavigationArgsBuilder();
                // Missing keys leave uri, name or extras null; no defaults are applied in this
                // branch.
                builder.uri = (Uri) state.getParcelable(NavigationArgsImpl.key(0));
                builder.name = state.getString(NavigationArgsImpl.key(1));
                builder.extras = state.getBundle(NavigationArgsImpl.key(2));
                yield new NavigationArgsImpl(builder);
            }
            case 7 -> {
                TextSpec empty = TextSpec.EMPTY;
                TextSpec.TextSpecBuilder builder = new TextSpec.TextSpecBuilder();
                // In the TextSpec branch each property is copied only when its key is present or
                // its value is non-null, so absent entries keep the builder's defaults instead of
                // being overwritten with zero or null.
                CharSequence text = state.getCharSequence(TextSpec.key(0));
                if (text != null) {
                    builder.text = text;
                }
                Layout.Alignment alignment = (Layout.Alignment) state.getSerializable(TextSpec.key(1));
                if (alignment != null) {
                    builder.alignment = alignment;
                }
                Layout.Alignment secondaryAlignment = (Layout.Alignment) state.getSerializable(TextSpec.key(2));
                if (secondaryAlignment != null) {
                    builder.secondaryAlignment = secondaryAlignment;
                }
                Bitmap bitmap = (Bitmap) state.getParcelable(TextSpec.key(3));
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                // Line value and line type are restored only as a pair; if either key is missing,
                // both keep their defaults.
                if (state.containsKey(TextSpec.key(4)) && state.containsKey(TextSpec.key(5))) {
                    float lineValue = state.getFloat(TextSpec.key(4));
                    int lineType = state.getInt(TextSpec.key(5));
                    builder.lineValue = lineValue;
                    builder.lineType = lineType;
                }
                if (state.containsKey(TextSpec.key(6))) {
                    builder.lineAnchor = state.getInt(TextSpec.key(6));
                }
                if (state.containsKey(TextSpec.key(7))) {
                    builder.position = state.getFloat(TextSpec.key(7));
                }
                if (state.containsKey(TextSpec.key(8))) {
                    builder.positionAnchor = state.getInt(TextSpec.key(8));
                }
                // The same pairing applies to text size, read from key 10 with its type taken from
                // key 9.
                if (state.containsKey(TextSpec.key(10)) && state.containsKey(TextSpec.key(9))) {
                    float textSize = state.getFloat(TextSpec.key(10));
                    int textSizeType = state.getInt(TextSpec.key(9));
                    builder.textSize = textSize;
                    builder.textSizeType = textSizeType;
                }
                if (state.containsKey(TextSpec.key(11))) {
                    builder.width = state.getFloat(TextSpec.key(11));
                }
                if (state.containsKey(TextSpec.key(12))) {
                    builder.height = state.getFloat(TextSpec.key(12));
                }
                if (state.containsKey(TextSpec.key(13))) {
                    builder.backgroundColor = state.getInt(TextSpec.key(13));
                    builder.backgroundColorSet = true;
                }
                // The background colour counts only if key 13 is present and the boolean at key 14
                // is true: a stored colour with key 14 absent or false still ends with
                // backgroundColorSet false.
                if (!state.getBoolean(TextSpec.key(14), false)) {
                    builder.backgroundColorSet = false;
                }
                if (state.containsKey(TextSpec.key(15))) {
                    builder.orientation = state.getInt(TextSpec.key(15));
                }
                if (state.containsKey(TextSpec.key(16))) {
                    builder.skew = state.getFloat(TextSpec.key(16));
                }
                yield builder.build();
            }
            // Missing int keys default to -1 and a missing byte array to null, so an empty Bundle
            // gives ArgumentSpec(-1, -1, -1, null).
            default -> new ArgumentSpec(state.getInt(ArgumentSpec.key(0), -1),
                    state.getInt(ArgumentSpec.key(1), -1),
                    state.getInt(ArgumentSpec.key(2), -1),
                    state.getByteArray(ArgumentSpec.key(3)));
        };
    }

    @Override
    public final void onCompleted(boolean isEnabled) {
        TrackingRegistry registry = TrackingRegistry.instance;
        if (isEnabled) {
            TrackingFlags flags = TrackingFlags.instance;
            // The flag is written only while CrashGuard does not report TrackingFlags as crashing,
            // and any Throwable from the write goes to CrashGuard instead of escaping the
            // callback.
            if (!CrashGuard.isCrashing(TrackingFlags.class)) {
                try {
                    TrackingFlags.enabled.set(true);
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(TrackingFlags.class, e);
                }
            }
        } else {
            TrackingFlags flags = TrackingFlags.instance;
            if (!CrashGuard.isCrashing(TrackingFlags.class)) {
                try {
                    TrackingFlags.enabled.set(false);
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(TrackingFlags.class, e);
                }
            }
        }

    }

    @Override
    public final String formatSliderValue(float value) {
        ClothesFragment.Companion companion = ClothesFragment.Companion;
        // Maps the slider value around a midpoint of 50 onto a doubled signed scale, truncating
        // toward zero before locale-aware formatting: 75 gives 50, 50 gives 0, 0 gives -100, and
        // 50.7 gives 1 (from 1.4).
        return NumberFormat.getInstance().format(Integer.valueOf((int) ((value - 50.0F) * 2)));
    }

}
