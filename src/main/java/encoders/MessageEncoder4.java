/*
 * Shares one ObjectEncoder for zzif values. Loading the class creates INSTANCE first, then the
 * static block builds FieldProperties for zzah.class numbered 1 to 5, each from a zzad whose field
 * a holds the number.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzif;
import descriptors.FieldProperties;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MessageEncoder4 implements ObjectEncoder {
    public static final MessageEncoder4 INSTANCE = new MessageEncoder4();

    static {
        // tag properties for fields 1 to 5
        zzad tag1 = new zzad();
        tag1.a = 1;
        // Each FieldProperties passes through t_2.b to yield the zzad for the next number, so the
        // five steps must keep this order.
        zzad tag2 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag1.a()));
        tag2.a = 2;
        zzad tag3 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag2.a()));
        tag3.a = 3;
        zzad tag4 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag3.a()));
        tag4.a = 4;
        zzad tag5 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag4.a()));
        tag5.a = 5;
        com.ironsource.adapters.ironsource.a_2.c(FieldProperties.of(zzah.class, tag5.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a zzif throws ClassCastException here; null passes the cast.
        zzif message = (zzif) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always fails with a NullPointerException
        throw null;
    }
}
