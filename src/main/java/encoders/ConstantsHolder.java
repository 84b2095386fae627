/*
 * Holds one public integer constant, which is set to zero when the class loads.
 */
package encoders;

import java.util.HashMap;

public final class ConstantsHolder {
  public static final int CC_ORDINAL;

  static {
    CC_ORDINAL = 0;
    new HashMap<>();
  }
}
