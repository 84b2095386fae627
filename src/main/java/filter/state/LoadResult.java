/*
 * Load outcomes as subclasses: a shared Initial instance before loading, and Failure holding the
 * exception that ended a load.
 */
package filter.state;

public abstract class LoadResult {
    public static final class Initial extends LoadResult {
        public static final Initial instance = new Initial();

        public Initial() {
            super();
        }
    }
    public static final class Failure extends LoadResult {
        public final Exception exception;
        public Failure(Exception exception) {
            super();
            this.exception = exception;
        }
    }
}
