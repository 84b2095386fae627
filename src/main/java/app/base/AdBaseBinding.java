/*
 * Adds no members to GlDrawer, and its empty constructor leaves construction to GlDrawer's
 * no-argument constructor.
 */
package app.base;

public class AdBaseBinding extends GlDrawer {

  public AdBaseBinding() {

  }
}
