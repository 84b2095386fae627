/*
 * Declares an ObjectEncoder for zzhe values with one shared instance. Loading the class builds the
 * longest property chain among these encoders, made of zzah-tagged field properties built from
 * zzad objects. Each zzad is numbered before it is built.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhe;
import com.ironsource.adapters.ironsource.a_2;

import descriptors.FieldProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MlKitHeEncoder implements ObjectEncoder {
  /**
   * This field is assigned before the static block, because static initializers run in source
   * order. Both run once, when the class is first used.
   */
  public static final MlKitHeEncoder INSTANCE = new MlKitHeEncoder();

  static {
    // Builds zzah properties numbered 1 to 9 in sequence.
    zzad first = new zzad();
    first.a = 1;
    // Every number is set before a() builds from its zzad, and t_2.b hands back the zzad for the
    // following number. Swapping the two lines would build a property from an unnumbered zzad.
    zzad second = t_2.b(FieldProperty.of(zzah.class, first.a()));
    second.a = 2;
    zzad third = t_2.b(FieldProperty.of(zzah.class, second.a()));
    third.a = 3;
    zzad fourth = t_2.b(FieldProperty.of(zzah.class, third.a()));
    fourth.a = 4;
    zzad fifth = t_2.b(FieldProperty.of(zzah.class, fourth.a()));
    fifth.a = 5;
    zzad sixth = t_2.b(FieldProperty.of(zzah.class, fifth.a()));
    sixth.a = 6;
    zzad seventh = t_2.b(FieldProperty.of(zzah.class, sixth.a()));
    seventh.a = 7;
    zzad eighth = t_2.b(FieldProperty.of(zzah.class, seventh.a()));
    eighth.a = 8;
    zzad ninth = t_2.b(FieldProperty.of(zzah.class, eighth.a()));
    ninth.a = 9;
    // a_2.c takes the last property, so eight t_2.b calls plus this one cover nine properties.
    a_2.c(FieldProperty.of(zzah.class, ninth.a()));
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Checks the argument types, then always fails.
    zzhe value = (zzhe) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
