/*
 * A read-only list view of every second element of an array, starting at offset and holding length
 * entries, which reads straight from the backing array.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzf;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

public final class ArraySlice extends zzp {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public ArraySlice(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Maps index to array[offset + 2*index], so with offset 1, index 2 reads array[5]; offset +
     * 2*(length-1) must stay inside the array.
     */
    @Override
    public final Object get(int index) {
        zzf.a(index, this.length);
        // every second array element, starting at offset
        Object obj = this.array[index + index + this.offset];
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
