/*
 * Chains two zzad builders numbered 1 and 2 at class initialization. The first builder's a()
 * product is wrapped by PropertyMaps.of under zzah.class and given to t_2.b, which returns the
 * second builder, and the second one's product goes to a_2.c. INSTANCE is the shared ObjectEncoder
 * for zzij values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzij;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class TwoStepEncoder implements ObjectEncoder {
    /**
     * This field is assigned before the static block runs, since static initializers follow
     * declaration order.
     */
    public static final TwoStepEncoder INSTANCE = new TwoStepEncoder();

    // Descriptor setup for fields 1 to 2.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // The number 1 is set before a() is called on the first builder, and the builder returned
        // here then gets 2.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        // Nothing keeps a result of a_2.c, and an exception here fails class initialization.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder2.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // Any non-null argument that is not a zzij throws ClassCastException here.
        zzij value = (zzij) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
