/*
 * Three elevation levels; declared order fixes ordinals BACKDROP 0, SHADOW 1, SURFACE 2.
 */
package app.backdrop.command;

public enum ElevationLevel {

    BACKDROP,SHADOW,SURFACE;
}
