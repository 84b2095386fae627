/*
 * Stores the string that a_2.c returns for a fixed literal and the given token.
 */
package app.token;

public final class SaltedToken {
	public final String value;

	public SaltedToken(String token) {
		this.value = android.support.v4.media.session.a_2.c("UnityScar", token);
	}
}
