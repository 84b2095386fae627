/*
 * ObjectEncoder for zzio values, exposed as a single shared INSTANCE; its static block turns field
 * numbers 1 and 2 into zzah property maps when the class initializes.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzio;

import java.io.IOException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

public final class TwoFieldEncoder implements ObjectEncoder {
    /**
     * No instance state is kept, so one object serves all callers and both encode passes of
     * ProtobufWriter.encodeNested.
     */
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    // @Protobuf properties for field numbers 1 and 2
    static {
        zzad property = new zzad();
        property.a = 1;
        property = androidx.recyclerview.widget.t_2.b(PropertyMaps.of(zzah.class, property.a()));
        property.a = 2;
        com.ironsource.adapters.ironsource.a_2.c(PropertyMaps.of(zzah.class, property.a()));
    }

    @Override
    public final void encode(Object value, Object ctxObj) throws IOException {
        zzio snapshot = (zzio) value;
        ObjectEncoderContext ctx = (ObjectEncoderContext) ctxObj;
        throw null;
    }
}
