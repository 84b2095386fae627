/*
 * Generic builder contract that takes an int state and attaches a RemapRange listener.
 */
package app.dravevel.task;

public interface GLTaskBuilder<T> {
    void setState(int switchState);

    GLTaskBuilder<T> withListener(RemapRange remapRange);
}
