/*
 * A closed set of load outcomes: a shared Empty singleton, and Failure carrying a message string.
 */
package app.ui.state;

public abstract class LoadState {

    public static final class Empty extends LoadState {

        public static final Empty instance = new Empty();
    }

    public static final class Failure extends LoadState {
        public final String message;

        public Failure(String str) {
            this.message = str;
        }
    }
}
