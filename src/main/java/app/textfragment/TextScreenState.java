/*
 * Three screen states, declared in the order Loading, Creating, Editing.
 */
package app.textfragment;

public enum TextScreenState {
    Loading,
    Creating,
    Editing
}
