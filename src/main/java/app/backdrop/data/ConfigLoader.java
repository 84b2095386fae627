package app.backdrop.data;

import android.content.Context;

import json.model.JsonCodec;
import json.model.ModuleBinding;

import continuations.Continuation;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;

import effects.EffectItemSource;

import java.util.List;

import providers.DataProvider;

/**
 * Serves the list from memory when already cached; otherwise suspends the caller and loads it on a
 * background dispatcher.
 */
public final class ConfigLoader implements DataProvider {

    public final Context context;

    public final JsonCodec dataSource;

    public List<? extends EffectItemSource> cachedValue;

    public ConfigLoader(Context context, ModuleBinding dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    // Returns the cached list if present, otherwise loads it on a background dispatcher
    @Override
    public final Object load(Object key, Continuation continuation) {
        // The key must be a String; any other type throws ClassCastException here.
        String path = (String) key;
        // Any non-null cache is returned as is, even an empty list.
        if (cachedValue != null) {
            return cachedValue;
        }
        return CoroutineBuilders.withContext(continuation, CoroutineDispatchers.background, new LoadBackdropDataSuspend(this, null));
    }
}
