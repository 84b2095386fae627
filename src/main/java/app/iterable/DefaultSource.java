/*
 * A concrete subclass that adds nothing, so it behaves exactly like ConnectListener.
 */
package app.iterable;

public class DefaultSource extends ConnectListener {
}
