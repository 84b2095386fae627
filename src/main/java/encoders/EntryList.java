/*
 * A read-only list that turns consecutive pairs of the c_2's array f into entries, building a new
 * immutable entry on each get and reporting g as its size.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.c_2;
import com.google.android.gms.internal.mlkit_vision_common.zzf;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

import java.util.AbstractMap;

public final class EntryList extends zzp {
    public final c_2 map;

    public EntryList(c_2 map) {
        this.map = map;
    }

    @Override
    public final Object get(int index) {
        c_2 map = this.map;
        zzf.a(index, map.g);
        // keys and values are stored alternately in one array
        int keyIndex = index + index;
        Object[] keysAndValues = map.f;
        // For index 3, keyIndex is 6, so the key is f[6] and the value is f[7]; a null in either
        // slot throws NullPointerException.
        Object key = keysAndValues[keyIndex];
        key.getClass();
        Object value = keysAndValues[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.map.g;
    }
}
