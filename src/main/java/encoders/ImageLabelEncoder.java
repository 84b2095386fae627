/*
 * Encodes zzfx events as an ObjectEncoder through one shared instance. Descriptors for tags 1 to
 * 3, keyed by zzah.class, are created once in the static initializer before encode can first be
 * reached.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzfx;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ImageLabelEncoder implements ObjectEncoder {
    public static final ImageLabelEncoder INSTANCE = new ImageLabelEncoder();

    // Builds the field descriptors for tags 1 to 3.
    static {
        zzad firstTag = new zzad();
        firstTag.a = 1;
        // The next builder is derived from the tag-1 descriptor, so each tag has to be assigned
        // before the following descriptor is made.
        zzad secondTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, firstTag.a()));
        secondTag.a = 2;
        zzad thirdTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, secondTag.a()));
        thirdTag.a = 3;
        com.ironsource.adapters.ironsource.a_2.c(descriptors.Descriptors.create(zzah.class, thirdTag.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object value, Object output) throws IOException {
        // Both casts throw ClassCastException when the caller passes other types.
        zzfx event = (zzfx) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        throw null;
    }
}
