/*
 * ObjectEncoder for zzgo values, exposed as a single shared INSTANCE; its static block creates a
 * zzah property map for each of the field numbers 1 to 4 when the class initializes.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzgo;

import java.io.IOException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

public final class FourFieldEncoder implements ObjectEncoder {
    /**
     * The class keeps no instance state, so this one object can be shared across writers and
     * nested calls.
     */
    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    // @Protobuf properties for field numbers 1 to 4
    static {
        zzad property = new zzad();
        property.a = 1;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 2;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 3;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 4;
        com.ironsource.adapters.ironsource.a_2.c(PropertyMaps.of(zzah.class, property.a()));
    }

    @Override
    public final void encode(Object value, Object ctxObj) throws IOException {
        // The context is cast to ObjectEncoderContext, the interface that ProtobufWriter
        // implements.
        zzgo snapshot = (zzgo) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }
}
