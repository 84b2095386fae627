/*
 * Declares an ObjectEncoder for zzhf values through one shared instance. Class loading chains
 * zzah-tagged field properties built from zzad objects.
 */
package encoders;

import androidx.recyclerview.widget.t_2;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzhf;
import com.ironsource.adapters.ironsource.a_2;

import descriptors.FieldProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class MlKitHfEncoder implements ObjectEncoder {
  /**
   * Static initializers run in source order, so this field is assigned before the chain below
   * runs.
   */
  public static final MlKitHfEncoder INSTANCE = new MlKitHfEncoder();

  static {
    // Builds zzah properties numbered 1 to 4 in sequence.
    zzad first = new zzad();
    first.a = 1;
    // The zzad gets its number before a() builds from it. t_2.b then returns the zzad for the next
    // number.
    zzad second = t_2.b(FieldProperty.of(zzah.class, first.a()));
    second.a = 2;
    zzad third = t_2.b(FieldProperty.of(zzah.class, second.a()));
    third.a = 3;
    zzad fourth = t_2.b(FieldProperty.of(zzah.class, third.a()));
    fourth.a = 4;
    // The chain closes at a_2.c, so three t_2.b calls plus this one give four properties.
    a_2.c(FieldProperty.of(zzah.class, fourth.a()));
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Checks the argument types, then always fails.
    zzhf value = (zzhf) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;
    throw null;
  }
}
