/*
 * Three layer choices, where NONE is an explicit value and not null.
 */
package app.render2;

public enum RenderLayer {
   OVERLAY,
   SURFACE,
   NONE;
}
