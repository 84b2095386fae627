/*
 * Encodes zzgy events as an ObjectEncoder through one shared instance. Only one field descriptor,
 * for tag 1, is built in the static initializer when the class loads.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzgy;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ObjectDetectionEncoder implements ObjectEncoder {
    public static final ObjectDetectionEncoder INSTANCE = new ObjectDetectionEncoder();

    // Builds the field descriptor for tag 1.
    static {
        zzad firstTag = new zzad();
        firstTag.a = 1;
        // With a single tag there is nothing to chain, so the tag-1 descriptor goes straight to
        // a_2.c.
        com.ironsource.adapters.ironsource.a_2.c(descriptors.Descriptors.create(zzah.class, firstTag.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object value, Object output) throws IOException {
        // The cast throws ClassCastException if value is not a zzgx.
        zzgy event = (zzgy) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        throw null;
    }
}
