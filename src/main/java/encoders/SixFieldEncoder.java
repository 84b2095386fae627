/*
 * ObjectEncoder for zzfq values, shared through INSTANCE. At class initialization the static block
 * walks the field numbers 1 to 6, setting each on a zzad and building a zzah property map from it.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzfq;

import java.io.IOException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

public final class SixFieldEncoder implements ObjectEncoder {
    public static final SixFieldEncoder INSTANCE = new SixFieldEncoder();

    // @Protobuf properties for field numbers 1 to 6
    static {
        zzad property = new zzad();
        property.a = 1;
        // The returned zzad carries the next number, so each number is set only after the map for
        // the previous one is built.
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 2;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 3;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 4;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 5;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 6;
        com.ironsource.adapters.ironsource.a_2.c(PropertyMaps.of(zzah.class, property.a()));
    }

    @Override
    public final void encode(Object value, Object ctxObj) throws IOException {
        // ProtobufWriter.encodeNested calls encode twice for each nested value, once to count
        // bytes and once to write them.
        zzfq snapshot = (zzfq) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }
}
