/*
 * Builds, once when the class initializes, a chain of ten zzad builders numbered 1 to 10. Each
 * builder's a() product is wrapped by PropertyMaps.of under zzah.class and passed to t_2.b, which
 * yields the next builder, and the tenth product goes to a_2.c. INSTANCE is the single shared
 * ObjectEncoder for zzis values, and encode casts its arguments to zzis and ObjectEncoderContext.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzis;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class TenStepEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this field is set before the chain below; the
     * first read of INSTANCE starts class initialization.
     */
    public static final TenStepEncoder INSTANCE = new TenStepEncoder();

    // Descriptor setup for fields 1 to 10.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // Each step sets its number and then calls a() on that same builder, whose product leads
        // to the next builder through t_2.b. The first builder gets 1, the one returned here gets
        // 2, and the last gets 10.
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
        zzad tagBuilder7 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder6.a()));
        tagBuilder7.a = 7;
        zzad tagBuilder8 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder7.a()));
        tagBuilder8.a = 8;
        zzad tagBuilder9 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder8.a()));
        tagBuilder9.a = 9;
        zzad tagBuilder10 = t_2.b(PropertyMaps.of(zzah.class, tagBuilder9.a()));
        tagBuilder10.a = 10;
        // The builder holding 10 ends the chain, and nothing keeps what a_2.c returns; an
        // exception anywhere above fails class initialization, and later uses of the class then
        // throw NoClassDefFoundError.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder10.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // A non-null object of another type fails here with ClassCastException, while null passes
        // the cast.
        zzis value = (zzis) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
