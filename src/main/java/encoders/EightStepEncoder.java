/*
 * Builds, once at class initialization, a chain of eight zzad builders numbered 1 to 8. Each
 * builder's a() product is wrapped by PropertyMaps.of under zzah.class and passed to t_2.b to get
 * the next builder, and the last one goes to a_2.c. The shared INSTANCE is the ObjectEncoder for
 * zzii values, and encode casts its arguments to zzii and ObjectEncoderContext.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.ironsource.adapters.ironsource.a_2;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import properties.PropertyMaps;

import java.io.IOException;

public final class EightStepEncoder implements ObjectEncoder {
    /**
     * The first read of INSTANCE initializes the class; static initializers run in textual order,
     * so this field is set before the static block below runs once.
     */
    public static final EightStepEncoder INSTANCE = new EightStepEncoder();

    // Descriptor setup for fields 1 to 8.
    static {
        zzad tagBuilder1 = new zzad();
        tagBuilder1.a = 1;
        // Each step assigns the number to the builder and only then calls a() on it, and the
        // result feeds t_2.b for the next builder: the first builder gets 1, the builder returned
        // here gets 2, and so on up to 8.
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
        // The chain ends here; nothing keeps a result of a_2.c, and an exception anywhere in this
        // block fails class initialization with ExceptionInInitializerError.
        a_2.c(PropertyMaps.of(zzah.class, tagBuilder8.a()));
    }

    @Override // encoding.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // A non-null argument of another type fails here with ClassCastException, while null
        // passes the cast.
        zzii value = (zzii) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Not implemented: always throws.
        throw null;
    }
}
