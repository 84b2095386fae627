package app.enhance.ui;

/**
 * Navigation destinations. Each is a stateless singleton, so INSTANCE can be compared by identity.
 */
public interface NavTarget {
    final class Home implements NavTarget {
        public static final Home INSTANCE = new Home();
    }

    final class Gallery implements NavTarget {
        public static final Gallery INSTANCE = new Gallery();
    }

    final class Editor implements NavTarget {
        public static final Editor INSTANCE = new Editor();
    }

    final class Settings implements NavTarget {
        public static final Settings INSTANCE = new Settings();
    }
}
