/*
 * Offers one shared instance, INSTANCE, and adds no members of its own.
 */
package app.serial;

public final class SerializerHolder extends android.support.v4.media.a_2 {
    public static final SerializerHolder INSTANCE = new SerializerHolder();
}
