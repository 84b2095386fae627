/*
 * Exposes one shared, empty Companion instance through a static constant.
 */
package ai.prinolix.photoeditor.feature.editor;

public final class EditorCompanionHolder {
  public static final Companion Companion = new Companion();

  public static final class Companion {

  }
}
