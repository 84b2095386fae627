/*
 * Gathers several unrelated callback interfaces into one class, so one instance can stand in for
 * any of them. Only a(Bundle) and apply read the variant chosen at construction; all other methods
 * behave the same for any variant. Most methods hand straight off to helper calls, and onError and
 * onEvent do nothing. unpackBundle is the largest path: it reads keyed entries from a Bundle field
 * by field into a MediaDetails builder.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment;

import android.net.Uri;
import android.os.Bundle;

import bundles.BundleReader;

import callbacks.ResultCallback;

import com.applovin.impl.cp_2;
import com.applovin.impl.ie_2;
import com.applovin.impl.j00_2;
import com.applovin.impl.ki_2;
import com.applovin.impl.p8_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.t8_2;
import com.applovin.impl.wl_2;
import com.applovin.impl.xd_2;

import crashshield.CrashGuard;

import java.text.NumberFormat;
import java.util.Map;

import labels.ValueFormatter;

import listeners.ListenerGroup;

import models.BackgroundLoadTask;
import models.BackgroundLoader;

import observers.EventSource;
import observers.SourceEvent;

import player.MediaDetails;
import player.NavigationArgs;
import player.PlaybackError;
import player.PlayerCore;
import player.RatingInfo;
import player.TimeoutError;
import player.UserInfo;

import presets.PresetListener;

import app.graph.progress.ContextHolder;

public final class FenroVelMultiListener implements
        PresetListener,
        r2_2.a_2,
        ResultCallback,
        t8_2,
        com.facebook.internal.m_2.a_2,
        ValueFormatter,
        ListenerGroup.Event,
        NavigationArgs.Factory,
        EventSource.Observer {

    /**
     * Selects the branch taken in a(Bundle) and apply; no other method reads it.
     */
    public final int variant;

    public FenroVelMultiListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final r2_2 a(Bundle bundle) {
        // Variant 1 uses cp_2.c; every other value, including 0 and negatives, falls through to
        // xd_2.b.
        switch (variant) {
            case 1:
                return cp_2.c(bundle);
            default:
                return xd_2.b(bundle);
        }
    }

    /**
     * Errors are swallowed here: nothing is logged, stored or rethrown.
     */
    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final p8_2[] a() {
        return ki_2.c();
    }

    @Override
    public final p8_2[] a(Uri uri, Map map) {
        // Passes this object itself as the first argument to j00_2.a, together with the uri and
        // map unchanged.
        return j00_2.a(this, uri, map);
    }

    @Override
    public final Object apply(Object obj) {
        // Variant 2 goes to ie_2.w; any other variant uses the sdk.ad helper M. Both branches cast
        // obj to wl_2, so an argument of another type throws ClassCastException.
        switch (variant) {
            case 2:
                return ie_2.w((wl_2) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.M((wl_2) obj);
        }
    }

    @Override
    public final void onEvent(SourceEvent event) {
    }

    @Override
    public final NavigationArgs unpackBundle(Bundle bundle) {
        // Each field is read under the key MediaDetails.keyFor(n); a missing text key leaves that
        // builder field null, since getCharSequence returns null for absent keys.
        MediaDetails.Builder builder = new MediaDetails.Builder();
        builder.title = bundle.getCharSequence(MediaDetails.keyFor(0));
        builder.artist = bundle.getCharSequence(MediaDetails.keyFor(1));
        builder.albumTitle = bundle.getCharSequence(MediaDetails.keyFor(2));
        builder.albumArtist = bundle.getCharSequence(MediaDetails.keyFor(3));
        builder.displayTitle = bundle.getCharSequence(MediaDetails.keyFor(4));
        builder.subtitle = bundle.getCharSequence(MediaDetails.keyFor(5));
        builder.description = bundle.getCharSequence(MediaDetails.keyFor(6));
        byte[] byteArray = bundle.getByteArray(MediaDetails.keyFor(10));
        // artworkDataType stays null when its key is absent, instead of taking the 0 that getInt
        // would return.
        Integer artworkDataType = bundle.containsKey(MediaDetails.keyFor(29)) ? Integer.valueOf(bundle.getInt(MediaDetails.keyFor(29))) : null;
        // The artwork bytes are cloned, so the built MediaDetails does not share the array stored
        // in the Bundle.
        builder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
        builder.artworkDataType = artworkDataType;
        builder.artworkUri = (Uri) bundle.getParcelable(MediaDetails.keyFor(11));
        builder.writer = bundle.getCharSequence(MediaDetails.keyFor(22));
        builder.composer = bundle.getCharSequence(MediaDetails.keyFor(23));
        builder.conductor = bundle.getCharSequence(MediaDetails.keyFor(24));
        builder.genre = bundle.getCharSequence(MediaDetails.keyFor(27));
        builder.compilation = bundle.getCharSequence(MediaDetails.keyFor(28));
        builder.station = bundle.getCharSequence(MediaDetails.keyFor(30));
        builder.extras = bundle.getBundle(MediaDetails.keyFor(1000));
        // A rating is parsed only when its key is present and holds a non-null Bundle; otherwise
        // userRating stays unset. The same rule applies to overallRating below.
        boolean hasUserRating = bundle.containsKey(MediaDetails.keyFor(8));
        BundleReader ratingReader = RatingInfo.CREATOR;
        if (hasUserRating) {
            Bundle ratingBundle = bundle.getBundle(MediaDetails.keyFor(8));
            if (ratingBundle != null) {
                builder.userRating = (RatingInfo) ratingReader.fromBundle(ratingBundle);
            }
        }
        if (bundle.containsKey(MediaDetails.keyFor(9))) {
            Bundle ratingBundle = bundle.getBundle(MediaDetails.keyFor(9));
            if (ratingBundle != null) {
                builder.overallRating = (RatingInfo) ratingReader.fromBundle(ratingBundle);
            }
        }
        // Numeric and boolean fields are set only when their keys exist, so the builder keeps its
        // own values for missing keys instead of getInt's 0 or getBoolean's false.
        if (bundle.containsKey(MediaDetails.keyFor(12))) {
            builder.trackNumber = bundle.getInt(MediaDetails.keyFor(12));
        }
        if (bundle.containsKey(MediaDetails.keyFor(13))) {
            builder.totalTrackCount = bundle.getInt(MediaDetails.keyFor(13));
        }
        if (bundle.containsKey(MediaDetails.keyFor(14))) {
            builder.folderType = bundle.getInt(MediaDetails.keyFor(14));
        }
        if (bundle.containsKey(MediaDetails.keyFor(15))) {
            builder.isPlayable = bundle.getBoolean(MediaDetails.keyFor(15));
        }
        if (bundle.containsKey(MediaDetails.keyFor(16))) {
            builder.recordingYear = bundle.getInt(MediaDetails.keyFor(16));
        }
        if (bundle.containsKey(MediaDetails.keyFor(17))) {
            builder.recordingMonth = bundle.getInt(MediaDetails.keyFor(17));
        }
        if (bundle.containsKey(MediaDetails.keyFor(18))) {
            builder.recordingDay = bundle.getInt(MediaDetails.keyFor(18));
        }
        if (bundle.containsKey(MediaDetails.keyFor(19))) {
            builder.releaseYear = bundle.getInt(MediaDetails.keyFor(19));
        }
        if (bundle.containsKey(MediaDetails.keyFor(20))) {
            builder.releaseMonth = bundle.getInt(MediaDetails.keyFor(20));
        }
        if (bundle.containsKey(MediaDetails.keyFor(21))) {
            builder.releaseDay = bundle.getInt(MediaDetails.keyFor(21));
        }
        if (bundle.containsKey(MediaDetails.keyFor(25))) {
            builder.discNumber = bundle.getInt(MediaDetails.keyFor(25));
        }
        if (bundle.containsKey(MediaDetails.keyFor(26))) {
            builder.totalDiscCount = bundle.getInt(MediaDetails.keyFor(26));
        }
        return new MediaDetails(builder);
    }

    @Override
    public final void e(boolean enabled) {
        // Only true schedules a BackgroundLoadTask; false returns without doing anything.
        if (enabled) {
            BackgroundLoader loader = BackgroundLoader.INSTANCE;
            // Nothing is scheduled while CrashGuard marks BackgroundLoader as crashing. An
            // Exception thrown while getting the executor or submitting the task is caught by the
            // inner block and stops there; any other Throwable is passed to
            // CrashGuard.handleThrowable.
            if (!CrashGuard.isCrashing(BackgroundLoader.class)) {
                try {
                    try {
                        ContextHolder.getExecutor().execute(new BackgroundLoadTask());
                    } catch (Exception exc) {
                        com.facebook.internal.g0_2 utility = com.facebook.internal.g0_2.a;
                        ContextHolder sdk = ContextHolder.INSTANCE;
                    }
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(BackgroundLoader.class, throwable);
                }
            }
        }
    }

    @Override
    public final String formatFloat(float f) {
        FenroVelFragment.Companion.getClass();
        NumberFormat instance = NumberFormat.getInstance();
        // The cast truncates toward zero, so 3.9f prints as "3" and -2.7f as "-2". NaN becomes 0,
        // and values beyond int range clamp to Integer.MIN_VALUE or MAX_VALUE. Grouping follows
        // the default locale's NumberFormat.
        int value = (int) f;
        String format = instance.format(Integer.valueOf(value));
        return format;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a UserInfo.Listener, or this cast throws ClassCastException.
        UserInfo.Listener listener = (UserInfo.Listener) obj;
        int state = PlayerCore.defaultState;
        TimeoutError timeoutError = new TimeoutError(1);
        // Every call reports an identical PlaybackError, built from 2, a TimeoutError(1) cause and
        // 1003, whatever the listener's state.
        listener.onError(new PlaybackError(2, timeoutError, 1003));
    }
}
