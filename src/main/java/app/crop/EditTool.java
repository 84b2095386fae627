package app.crop;

/**
 * Lists three editing tools, crop, rotate and flip, in that ordinal order.
 */
public enum EditTool {
    Crop,
    Rotate,
    Flip
}
