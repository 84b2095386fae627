/*
 * Runs a four-step zzad chain, numbered 1 to 4, when the class is first initialized. Each step
 * wraps the builder's a() product with PropertyMaps.of under zzah.class and passes it to t_2.b,
 * which returns the next builder, and the last product goes to a_2.c. INSTANCE serves as the
 * ObjectEncoder for zzbd values.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzbd;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class FourStepEncoder implements ObjectEncoder {
    /**
     * Because this field comes before the static block, it is assigned first during class
     * initialization.
     */
    public static final FourStepEncoder INSTANCE = new FourStepEncoder();

    // Descriptor setup for fields 1 to 4.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // The number is assigned before a() is called: builder one gets 1, and the builders
        // returned by t_2.b get 2, 3 and 4.
        zzad tagBuilder2 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder1.a()));
        tagBuilder2.a = 2;
        zzad tagBuilder3 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder2.a()));
        tagBuilder3.a = 3;
        zzad tagBuilder4 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder3.a()));
        tagBuilder4.a = 4;
        // Only the fourth builder's product reaches a_2.c, and its result is not kept; a failure
        // here aborts class initialization.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder4.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // Any non-null argument that is not a zzbd throws ClassCastException here.
        zzbd value = (zzbd) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
