// Stands in for ML Kit's Face (com.google.mlkit:face-detection, not served): only the members the app calls.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** A detected face: its bounding box in image pixels. */
public final class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
