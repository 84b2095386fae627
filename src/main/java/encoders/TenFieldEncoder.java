/*
 * ObjectEncoder for zzgq values, reached through the single shared INSTANCE. Its static block runs
 * once at class initialization and produces ten zzah property maps, one for each field number from
 * 1 to 10. Each map is built from a zzad whose a field holds that number, and the last goes
 * through a different helper than the first nine.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzgq;

import java.io.IOException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

public final class TenFieldEncoder implements ObjectEncoder {
    public static final TenFieldEncoder INSTANCE = new TenFieldEncoder();

    // @Protobuf properties for field numbers 1 to 10
    static {
        zzad property = new zzad();
        property.a = 1;
        // The zzad returned here is the one the next number is written to, so each step depends on
        // the previous call.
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
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 7;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 8;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 9;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 10;
        com.ironsource.adapters.ironsource.a_2.c(PropertyMaps.of(zzah.class, property.a()));
    }

    @Override
    public final void encode(Object value, Object ctxObj) throws IOException {
        // Both arguments are cast up front, so a value of the wrong class fails with
        // ClassCastException before the context is touched.
        zzgq snapshot = (zzgq) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }
}
