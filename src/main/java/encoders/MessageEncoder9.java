/*
 * Shares one ObjectEncoder for zzbc values. Loading the class creates INSTANCE first, then the
 * static block builds FieldProperties for zzah.class numbered 1 to 3, each from a zzad whose field
 * a holds the number.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzbc;
import descriptors.FieldProperties;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MessageEncoder9 implements ObjectEncoder {
    public static final MessageEncoder9 INSTANCE = new MessageEncoder9();

    static {
        // tag properties for fields 1 to 3
        zzad tag1 = new zzad();
        tag1.a = 1;
        // Each FieldProperties goes through t_2.b to get the zzad for the next number, so these
        // steps depend on their order.
        zzad tag2 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag1.a()));
        tag2.a = 2;
        zzad tag3 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag2.a()));
        tag3.a = 3;
        com.ironsource.adapters.ironsource.a_2.c(FieldProperties.of(zzah.class, tag3.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a zzbc throws ClassCastException here.
        zzbc message = (zzbc) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always fails with a NullPointerException
        throw null;
    }
}
