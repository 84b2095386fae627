/*
 * A read-only map over one array that holds size key/value pairs side by side, with the key at 2*i
 * and the value at 2*i+1. get scans the keys in order, a() views the values directly, and c()
 * wraps a view of the keys in a d_2; each view is an ArraySlice over the same array.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.c_2;
import com.google.android.gms.internal.mlkit_vision_common.d_2;
import com.google.android.gms.internal.mlkit_vision_common.zzr;

public final class ArrayImmutableMap extends zzr {
    public final transient Object[] elements;
    public final transient int size;

    static {
        new ArrayImmutableMap(0, new Object[0]);
    }

    public ArrayImmutableMap(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ArraySlice a() {
        int size = this.size;
        Object[] elements = this.elements;
        // Offset 1 selects the values: for size 2, index 1 reads elements[1 + 2*1], which is
        // elements[3].
        return new ArraySlice(elements, 1, size);
    }

    @Override
    public final c_2 b() {
        int size = this.size;
        Object[] elements = this.elements;
        return new c_2(this, elements, size);
    }

    @Override
    public final d_2 c() {
        int size = this.size;
        Object[] elements = this.elements;
        // Offset 0 selects the keys.
        return new d_2(this, new ArraySlice(elements, 0, size));
    }

    @Override
    public final Object get(Object obj) {
        Object result;
        // each key slot is searched in turn
        result = null;
        // A null argument skips the scan and returns null.
        if (obj != null) {
            Object[] elements = this.elements;
            for (int i = 0; i < this.size; i++) {
                Object key = elements[2 * i];
                // A null key within the first size pairs throws NullPointerException here instead
                // of being skipped.
                key.getClass();
                if (key.equals(obj)) {
                    result = elements[2 * i + 1];
                    result.getClass();
                    break;
                }
            }
        }
        if (result == null) {
            return null;
        }
        return result;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
