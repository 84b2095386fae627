/*
 * Pairs a Name with an arbitrary value that getValue returns unchanged; the constructor takes the
 * value before the name.
 */
package reflection;

import names.Name;
import structure.ValueArgument;

/**
 * Named item that holds a plain value.
 */
public final class ValueProperty extends NamedItem implements ValueArgument {
  public final Object value;

  public ValueProperty(final Object value, final Name name) {
    super(name);

    this.value = value;
  }

  @Override
  public final Object getValue() { return this.value; }
}
