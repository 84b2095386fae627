/*
 * A ModelSource that keeps a DelegatingLogger and an array of items in mutable public fields.
 */
package app.model;

import app.logging.DelegatingLogger;

public final class ModelHolder implements ModelSource {

    public DelegatingLogger source;

    public Object[] items;
}
