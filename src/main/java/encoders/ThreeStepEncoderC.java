/*
 * Builds three zzad builders in a chain, numbered 1 to 3, once during class initialization. Each
 * builder's a() product goes through PropertyMaps.of keyed by zzah.class into t_2.b, which returns
 * the next builder, and the last product reaches a_2.c. INSTANCE is the shared ObjectEncoder for
 * zzix values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzix;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class ThreeStepEncoderC implements ObjectEncoder {
    /**
     * This field is set before the static block below runs, and it is the only instance the class
     * makes.
     */
    public static final ThreeStepEncoderC INSTANCE = new ThreeStepEncoderC();

    // Descriptor setup for fields 1 to 3.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // Each number is assigned before a() is called on the same builder, so the values 1, 2 and
        // 3 are applied in order along the chain.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        // This runs once per class initialization; if it throws, the class fails to initialize.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder3.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // A non-null object that is not a zzix fails this cast with ClassCastException.
        zzix value = (zzix) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
