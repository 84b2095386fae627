package app.metrics;

public final class JsonTokenSwitch {
  // maps a token's ordinal to the kind of value read for it
  public static final int[] VALUE_KINDS = new int[com.huawei.hms.adapter.a_2._values().length];

  static {
    // Only these six ordinals are set. Every other token ordinal stays 0, and readValue rejects
    // it.
    try {
      VALUE_KINDS[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      VALUE_KINDS[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      VALUE_KINDS[8] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      VALUE_KINDS[7] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      VALUE_KINDS[6] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      VALUE_KINDS[5] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
