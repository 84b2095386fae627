package app.enhance.ui;

/**
 * Loading states of the screen. Each is a stateless singleton, so INSTANCE can be compared by identity.
 */
public interface NavTarget {
    final class Idle implements NavTarget {
        public static final Idle INSTANCE = new Idle();
    }

    final class Loading implements NavTarget {
        public static final Loading INSTANCE = new Loading();
    }

    final class Processing implements NavTarget {
        public static final Processing INSTANCE = new Processing();
    }

    final class ShowingAd implements NavTarget {
        public static final ShowingAd INSTANCE = new ShowingAd();
    }
}
