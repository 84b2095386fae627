/*
 * Shares one ObjectEncoder for zzgf values. Loading the class creates INSTANCE first, then the
 * static block builds FieldProperties for zzah.class numbered 1 and 2, each from a zzad whose
 * field a holds the number.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzgf;
import descriptors.FieldProperties;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MessageEncoder6 implements ObjectEncoder {
    public static final MessageEncoder6 INSTANCE = new MessageEncoder6();

    static {
        // tag properties for fields 1 and 2
        zzad tag1 = new zzad();
        tag1.a = 1;
        // The properties for field 1 pass through t_2.b, which yields the zzad that is then
        // numbered 2.
        zzad tag2 = androidx.recyclerview.widget.t_2.b(FieldProperties.of(zzah.class, tag1.a()));
        tag2.a = 2;
        com.ironsource.adapters.ironsource.a_2.c(FieldProperties.of(zzah.class, tag2.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object value, Object context) throws IOException {
        zzgf message = (zzgf) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always fails with a NullPointerException
        throw null;
    }
}
