/*
 * Four navigation event kinds, each with a shared INSTANCE. None overrides equals, so they compare
 * by identity, and a separately constructed object will not match INSTANCE.
 */
package app.sellelix.model;

public interface NavEvent {
    final class Idle implements NavEvent {
        public static final Idle INSTANCE = new Idle();
    }

    final class Loading implements NavEvent {
        public static final Loading INSTANCE = new Loading();
    }

    final class Success implements NavEvent {
        public static final Success INSTANCE = new Success();
    }

    final class Failure implements NavEvent {
        public static final Failure INSTANCE = new Failure();
    }
}
