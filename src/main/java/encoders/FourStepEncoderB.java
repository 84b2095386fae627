/*
 * Builds a four-step chain of zzad builders numbered 1 to 4 in the static initializer, passing
 * each a() product through PropertyMaps.of with zzah.class into t_2.b to get the next builder, and
 * the last one into a_2.c. INSTANCE is the shared ObjectEncoder for zzhj values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhj;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class FourStepEncoderB implements ObjectEncoder {
    /**
     * This field is set before the static block runs, and it is the only instance this class
     * creates.
     */
    public static final FourStepEncoderB INSTANCE = new FourStepEncoderB();

    // Descriptor setup for fields 1 to 4.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // Each step sets the number on a builder and then calls a() on that builder, whose product
        // leads to the next builder through t_2.b, so the numbers run 1 to 4.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        zzad tagBuilder4 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder3.a()));
        tagBuilder4.a = 4;
        // The chain runs once per class initialization; an exception in any step makes the class
        // fail to initialize.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder4.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // A non-null object that is not a zzhj fails this cast with ClassCastException.
        zzhj value = (zzhj) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
