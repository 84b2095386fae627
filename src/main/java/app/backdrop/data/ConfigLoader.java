/*
 * Serves a list of effect item sources through the DataProvider contract. It returns the held list
 * when one is set; otherwise it delegates to the suspending loadBackdropData helper, which
 * receives this loader and the caller's continuation.
 */
package app.backdrop.data;

import android.content.Context;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.Continuation;


import effects.EffectItemSource;

import java.util.List;

import provider.DataProvider;

public final class ConfigLoader implements DataProvider<Object, List<EffectItemSource>> {

    public final Context context;

    public final Json dataSource;

    /**
     * load checks this first, and while it stays null every call goes to the loader helper.
     */
    public List<? extends EffectItemSource> cachedValue;

    public ConfigLoader(Context context, Json dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    // Returns the cached list if present, otherwise loads it on a background dispatcher
    @Override
    public final Object load(Object key, Continuation continuation) {
        // A key that is not a String makes this cast throw ClassCastException before the cache is
        // checked.
        String path = (String) key;
        if (cachedValue != null) {
            return cachedValue;
        }
        return LoadBackdropDataSuspendKt.loadBackdropData(this, continuation);
    }
}
