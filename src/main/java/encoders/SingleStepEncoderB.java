/*
 * Sets number 1 on one zzad builder during static initialization. Its a() product, wrapped by
 * PropertyMaps.of with zzah.class, goes straight to a_2.c, so no t_2.b step is needed. INSTANCE is
 * the ObjectEncoder shared for zzbh values.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzbh;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class SingleStepEncoderB implements ObjectEncoder {
    public static final SingleStepEncoderB INSTANCE = new SingleStepEncoderB();

    // Descriptor setup for field 1.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // This runs once, after INSTANCE is set; if it throws, the class fails to initialize.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder1.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // The cast throws ClassCastException for any non-null object that is not a zzbh.
        zzbh value = (zzbh) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
