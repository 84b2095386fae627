/*
 * Extends Callback with two string accessors, a name and a label.
 */
package app.metrics;

public interface Labeled extends Callback {
	String getName();

	String getLabel();
}
