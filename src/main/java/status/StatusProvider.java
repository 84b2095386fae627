/*
 * Single-method contract for reporting a boolean status.
 */
package status;

public interface StatusProvider {
    boolean getStatus();
}
