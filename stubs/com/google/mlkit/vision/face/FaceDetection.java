// Stands in for ML Kit's FaceDetection (com.google.mlkit:face-detection, not served): only the members the app calls.
package com.google.mlkit.vision.face;

/** Hands out face detectors. */
public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
