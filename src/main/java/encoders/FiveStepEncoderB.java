/*
 * Chains five zzad builders, numbered 1 to 5, during static initialization. Each builder's a()
 * result is wrapped by PropertyMaps.of with zzah.class and handed to t_2.b for the next builder,
 * and the final one goes to a_2.c. INSTANCE is the shared ObjectEncoder for zzbf values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzbf;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class FiveStepEncoderB implements ObjectEncoder {
    /**
     * This is the single shared instance, created before the static block runs because static
     * initializers run in declaration order.
     */
    public static final FiveStepEncoderB INSTANCE = new FiveStepEncoderB();

    // Descriptor setup for fields 1 to 5.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // Each link is an assignment followed by a() on the same builder, whose product t_2.b
        // turns into the next builder, so the numbers 1 to 5 are applied in order.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        zzad tagBuilder4 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder3.a()));
        tagBuilder4.a = 4;
        zzad tagBuilder5 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder4.a()));
        tagBuilder5.a = 5;
        // The builder holding 5 ends the chain, and nothing keeps a result of a_2.c; an exception
        // here makes class initialization fail.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder5.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // Non-null objects of any type other than zzbf fail this cast with ClassCastException.
        zzbf value = (zzbf) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
