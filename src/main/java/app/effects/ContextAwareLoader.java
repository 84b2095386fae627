/*
 * Loads data items: a non-null cachedItems is returned at once; otherwise e_2.e is called with the
 * continuation, s0_2.b and a new PrintsAssetLoader bound to this loader.
 */
package app.effects;

import android.content.Context;

import provider.DataProvider;
import app.data.items.DataItem;

import dz.e_2;
import dz.s0_2;

import java.util.List;

import json.model.a_2;
import json.model.p_2;

public final class ContextAwareLoader implements DataProvider {
   public final Context appContext;
   public final a_2 source;
   public List<? extends DataItem> cachedItems;

   public ContextAwareLoader(Context context, p_2 source) {
      this.appContext = context;
      this.source = source;
   }

   public Object load(Object key, ew.d_2 continuation) {
      // The key must be a String, or this cast throws ClassCastException.
      String name = (String)key;
      return this.cachedItems != null ? this.cachedItems : e_2.e(continuation, s0_2.b, new PrintsAssetLoader(this, null));
   }
}
