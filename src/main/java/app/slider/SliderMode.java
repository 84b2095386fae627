/*
 * A closed set of three slider phases. Each one is a singleton subclass, so modes are compared by
 * identity or instanceof rather than by value.
 */
package app.slider;

public abstract class SliderMode {

    public static final class Initial extends SliderMode {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Active extends SliderMode {
        public static final Active INSTANCE = new Active();
    }

    public static final class Final extends SliderMode {
        public static final Final INSTANCE = new Final();
    }
}
