/*
 * Sets up a singleton ObjectEncoder for zzhk values whose class initializer chains five zzad
 * builders numbered 1 to 5. Each builder's a() product goes through PropertyMaps.of keyed by
 * zzah.class into t_2.b, which yields the next builder, and the fifth is handed to a_2.c.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhk;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class FiveStepEncoderA implements ObjectEncoder {
    /**
     * The class initializer assigns this field before it runs the static block below, so the
     * instance exists before any builder step.
     */
    public static final FiveStepEncoderA INSTANCE = new FiveStepEncoderA();

    // Descriptor setup for fields 1 to 5.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // The number is set on a builder before a() is called on that same builder, so step by
        // step the builders get 1, 2, 3, 4 and 5 in order.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        zzad tagBuilder4 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder3.a()));
        tagBuilder4.a = 4;
        zzad tagBuilder5 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder4.a()));
        tagBuilder5.a = 5;
        // This runs once per class initialization; if any call in the chain throws, the class
        // fails to initialize and later uses get NoClassDefFoundError.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder5.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // The cast rejects any non-null object that is not a zzhk with ClassCastException.
        zzhk value = (zzhk) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
