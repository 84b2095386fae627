package reflection;

import structure.Element;

/**
 * Base class for reflection items.
 */
public abstract class AbstractItem implements Element {}
