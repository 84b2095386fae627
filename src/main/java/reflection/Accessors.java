/*
 * Holds one mutable static AccessorPair, which pairs a getter Method with a setter Method.
 */
package reflection;

import java.lang.reflect.Method;

public final class Accessors {

  public static AccessorPair accessorPair;

  public static final class AccessorPair {

    public final Method getter;

    public final Method setter;

    public AccessorPair(Method getter, Method setter) {
      this.getter = getter;
      this.setter = setter;
    }
  }
}
