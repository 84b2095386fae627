/*
 * Encodes zzhx events through the ObjectEncoder interface, using one shared instance that keeps no
 * per-call state. The static block runs once, when the class is first loaded, and builds six field
 * descriptors keyed by zzah.class. encode then casts its untyped arguments to the event and
 * context types it works with.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhx;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class BarcodeScanEncoder implements ObjectEncoder {
    public static final BarcodeScanEncoder INSTANCE = new BarcodeScanEncoder();

    // Builds the field descriptors for tags 1 to 6.
    static {
        zzad firstTag = new zzad();
        firstTag.a = 1;
        // Each later builder comes from the descriptor made with the previous tag, so tag 2 can
        // only be set once tag 1's descriptor exists, and so on up to tag 6.
        zzad secondTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, firstTag.a()));
        secondTag.a = 2;
        zzad thirdTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, secondTag.a()));
        thirdTag.a = 3;
        zzad fourthTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, thirdTag.a()));
        fourthTag.a = 4;
        zzad fifthTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, fourthTag.a()));
        fifthTag.a = 5;
        zzad sixthTag = androidx.recyclerview.widget.t_2.b(descriptors.Descriptors.create(zzah.class, fifthTag.a()));
        sixthTag.a = 6;
        com.ironsource.adapters.ironsource.a_2.c(descriptors.Descriptors.create(zzah.class, sixthTag.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object value, Object output) throws IOException {
        // A value that is not a zzhx fails here with ClassCastException.
        zzhx event = (zzhx) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        throw null;
    }
}
