/*
 * Declares an ObjectEncoder for zzib values with one shared instance. Class loading builds a chain
 * of zzah-tagged field properties from zzad objects.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzib;
import com.ironsource.adapters.ironsource.a_2;

import descriptors.FieldProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MlKitIbEncoder implements ObjectEncoder {
  /**
   * This field is assigned before the static block, because static initializers run in source
   * order. Both run once, when the class is first used.
   */
  public static final MlKitIbEncoder INSTANCE = new MlKitIbEncoder();

  static {
    // Builds zzah properties numbered 1 to 5 in sequence.
    zzad first = new zzad();
    first.a = 1;
    // The number is set before a() builds from the zzad. t_2.b then returns the zzad for the
    // following number.
    zzad second = t_2.b(FieldProperty.of(zzah.class, first.a()));
    second.a = 2;
    zzad third = t_2.b(FieldProperty.of(zzah.class, second.a()));
    third.a = 3;
    zzad fourth = t_2.b(FieldProperty.of(zzah.class, third.a()));
    fourth.a = 4;
    zzad fifth = t_2.b(FieldProperty.of(zzah.class, fourth.a()));
    fifth.a = 5;
    // Closing with a_2.c gives five properties from four t_2.b calls and this one.
    a_2.c(FieldProperty.of(zzah.class, fifth.a()));
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Checks the argument types, then always fails.
    zzib value = (zzib) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
