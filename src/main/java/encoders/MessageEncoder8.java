/*
 * Shares one ObjectEncoder for zzie values. Loading the class creates INSTANCE first, then the
 * static block builds a single FieldProperties for zzah.class from a zzad whose field a is 1, with
 * no step through t_2.b.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzie;
import descriptors.FieldProperties;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MessageEncoder8 implements ObjectEncoder {
    public static final MessageEncoder8 INSTANCE = new MessageEncoder8();

    static {
        // tag property for field 1
        zzad tag1 = new zzad();
        tag1.a = 1;
        com.ironsource.adapters.ironsource.a_2.c(FieldProperties.of(zzah.class, tag1.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a zzie throws ClassCastException here.
        zzie message = (zzie) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always fails with a NullPointerException
        throw null;
    }
}
