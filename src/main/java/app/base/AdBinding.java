/*
 * Adds no members to AdBaseBinding, and its empty constructor simply runs AdBaseBinding's
 * no-argument constructor.
 */
package app.base;

public class AdBinding extends AdBaseBinding {

  public AdBinding() {

  }
}
