/*
 * Shares one ObjectEncoder for zzih values. Loading the class creates INSTANCE first, then the
 * static block builds FieldProperties for zzah.class numbered 3 to 5, starting at 3 rather than 1,
 * each from a zzad whose field a holds the number.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzih;
import descriptors.FieldProperties;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MessageEncoder16 implements ObjectEncoder {
    public static final MessageEncoder16 INSTANCE = new MessageEncoder16();

    static {
        // tag properties for fields 3 to 5
        zzad tag3 = new zzad();
        tag3.a = 3;
        // The properties for field 3 pass through t_2.b, which yields the zzad that is then
        // numbered 4.
        zzad tag4 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag3.a()));
        tag4.a = 4;
        zzad tag5 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag4.a()));
        tag5.a = 5;
        com.ironsource.adapters.ironsource.a_2.c(FieldProperties.of(zzah.class, tag5.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object value, Object context) throws IOException {
        zzih message = (zzih) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always fails with a NullPointerException
        throw null;
    }
}
