/*
 * Holds a library name, a firelog flag and an event type in final fields and exposes them through
 * the zzjn accessors b, c and a. Equality, hashing and the text form all rest on these three
 * values.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzjn;

/**
 * data class for ml kit options logging fields.
 */
public final class MlKitLoggingOptions extends zzjn {

  public final String libraryName;
  public final boolean enableFirelog;
  public final int firelogEventType;

  public MlKitLoggingOptions(String libraryName, boolean isEnableFirelog, int firelogEventType) {
    this.libraryName = libraryName;
    this.enableFirelog = isEnableFirelog;
    this.firelogEventType = firelogEventType;
  }

  @Override
  public final int a() {
    return firelogEventType;
  }

  @Override
  public final String b() {
    return libraryName;
  }

  @Override
  public final boolean c() {
    return enableFirelog;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    // An object of any zzjn type compares equal when its three accessors match these fields, not
    // only an object of this class.
    if (!(o instanceof zzjn)) {
      return false;
    }
    zzjn other = (zzjn) o;
    // libraryName must be non-null here, and likewise in hashCode and toString.
    return libraryName.equals(other.b()) && enableFirelog == other.c()
        && firelogEventType == other.a();
  }

  @Override
  public final int hashCode() {
    int h = 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Overflow in the
    // multiplications simply wraps.
    h ^= enableFirelog ? 1231 : 1237;
    h *= 1000003;
    h ^= firelogEventType;
    return h;
  }

  @Override
  public final String toString() {
    String name = libraryName;
    boolean firelog = enableFirelog;
    int eventType = firelogEventType;
    // The 84 extra chars cover the 68 fixed literal characters, plus up to 5 for "false" and up to
    // 11 for an int such as -2147483648.
    StringBuilder sb = new StringBuilder(name.length() + 84);
    sb.append("MLKitLoggingOptions{libraryName=");
    sb.append(name);
    sb.append(", enableFirelog=");
    sb.append(firelog);
    sb.append(", firelogEventType=");
    sb.append(eventType);
    sb.append("}");
    return sb.toString();
  }
}
