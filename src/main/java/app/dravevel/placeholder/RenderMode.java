package app.dravevel.placeholder;

/** Mode of rendering */
public enum RenderMode {
    /**
     * Only these two modes exist; a switch needs just these cases.
     */
    RENDERABLE,
    PLACEHOLDER
}
