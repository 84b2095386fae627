package ai.prinolix.photoeditor.remove.ui

/** The remover's brush modes: draw marks the object, erase takes marks away. */
enum class FeatureSelectionType { DRAW, ERASE }
