/*
 * Builds six zzad builders in sequence, numbered 1 to 6, in the static initializer. Each builder's
 * a() result is wrapped by PropertyMaps.of keyed by zzah.class and passed to t_2.b to get the next
 * builder, and the final one is handed to a_2.c. INSTANCE acts as the ObjectEncoder for zzhm
 * values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhm;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class SixStepEncoderC implements ObjectEncoder {
    /**
     * This field is initialized before the static block, and the first access to it triggers the
     * chain below.
     */
    public static final SixStepEncoderC INSTANCE = new SixStepEncoderC();

    // Descriptor setup for fields 1 to 6.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // The assignment always comes before a() on that builder, so the builders in the chain
        // carry 1, 2, 3, 4, 5 and 6 in turn.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        zzad tagBuilder4 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder3.a()));
        tagBuilder4.a = 4;
        zzad tagBuilder5 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder4.a()));
        tagBuilder5.a = 5;
        zzad tagBuilder6 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder5.a()));
        tagBuilder6.a = 6;
        // The chain runs once per class initialization; if any call throws, the class cannot be
        // initialized.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder6.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // Any non-null object other than a zzhm makes this cast throw ClassCastException.
        zzhm value = (zzhm) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
