package reflection;

import names.Name;
import structure.NamedArgument;

/**
 * Base implementation of {@link NamedArgument}: every named item wraps a name.
 */
public abstract class NamedItem implements NamedArgument {
  /**
   * Set once in the constructor, and getName always returns it.
   */
  public final Name name;

  public NamedItem(final Name name) {this.name = name;}

  @Override
  public final Name getName() {return this.name;}
}
