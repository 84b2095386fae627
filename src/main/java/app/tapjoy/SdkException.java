/*
 * Checked exception that carries only a message string.
 */
package app.tapjoy;

public class SdkException extends Exception {
  public SdkException(String message) {
    super(message);
  }
}
