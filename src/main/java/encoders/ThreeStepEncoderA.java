/*
 * Chains three zzad builders numbered 1 to 3 at class initialization. Each builder's a() product
 * passes through PropertyMaps.of with zzah.class into t_2.b for the next builder, and the third
 * one goes to a_2.c. INSTANCE is the shared ObjectEncoder for zzgj values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzgj;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class ThreeStepEncoderA implements ObjectEncoder {
    /**
     * This field is assigned before the static block runs, since static initializers follow
     * declaration order.
     */
    public static final ThreeStepEncoderA INSTANCE = new ThreeStepEncoderA();

    // Descriptor setup for fields 1 to 3.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // The number is set before a() is called, so the three builders carry 1, 2 and 3, in that
        // order.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        // Nothing keeps a result of a_2.c, and a failure in this block aborts class
        // initialization.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder3.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // Any non-null argument that is not a zzgj throws ClassCastException here.
        zzgj value = (zzgj) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
