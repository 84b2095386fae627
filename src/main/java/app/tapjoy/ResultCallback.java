/*
 * Callback with one no-argument method for success and one for failure.
 */
package app.tapjoy;

public interface ResultCallback {
	public void onSuccess();
	public void onFailure();
}
