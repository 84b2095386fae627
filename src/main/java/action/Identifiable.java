/*
 * Contract for objects that expose an integer id through getId.
 */
package action;

public interface Identifiable {

	int getId();
}
