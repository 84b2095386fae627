/*
 * ObjectEncoder for zziq values, shared through INSTANCE. Class initialization runs the static
 * block, which turns field numbers 1 to 3 into zzah property maps one after another.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zziq;

import java.io.IOException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

public final class ThreeFieldThirdEncoder implements ObjectEncoder {
    /**
     * The class holds no per-instance data, so this single object serves every caller, including
     * the size and write passes of ProtobufWriter.encodeNested.
     */
    public static final ThreeFieldThirdEncoder INSTANCE = new ThreeFieldThirdEncoder();

    // @Protobuf properties for field numbers 1 to 3
    static {
        zzad property = new zzad();
        property.a = 1;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 2;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 3;
        com.ironsource.adapters.ironsource.a_2.c(PropertyMaps.of(zzah.class, property.a()));
    }

    @Override
    public final void encode(Object value, Object ctxObj) throws IOException {
        zziq snapshot = (zziq) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }
}
