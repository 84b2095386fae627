/*
 * Sets number 1 on a single zzad builder at class initialization, wraps its a() product with
 * PropertyMaps.of under zzah.class and passes that to a_2.c. No t_2.b step is needed here.
 * INSTANCE is the shared ObjectEncoder for zzhl values.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhl;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class SingleStepEncoderA implements ObjectEncoder {
    public static final SingleStepEncoderA INSTANCE = new SingleStepEncoderA();

    // Descriptor setup for field 1.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // Nothing keeps what a_2.c returns, and an exception here fails class initialization.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder1.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // Any non-null argument other than a zzhl is rejected here with ClassCastException.
        zzhl value = (zzhl) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
