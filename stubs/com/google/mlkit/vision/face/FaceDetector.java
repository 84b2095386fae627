// Stands in for ML Kit's FaceDetector (com.google.mlkit:face-detection, not served): a small skin-tone detector, not the model.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds at most one face: the bounding box of the skin-toned pixels (YCbCr rule, sampled on a
 * grid), kept when it is at least the minimum face size wide and skin fills a third of it.
 */
public final class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, Math.min(w, h) / 100);
        int left = w, top = h, right = -1, bottom = -1, skin = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int p = bitmap.getPixel(x, y);
                int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
                double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
                double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
                if (cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173) {
                    skin++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right >= left && bottom >= top) {
            int boxW = right - left + step, boxH = bottom - top + step;
            long cells = (long) ((boxW + step - 1) / step) * ((boxH + step - 1) / step);
            if (boxW >= options.minFaceSize * w && skin * 3L >= cells) {
                faces.add(new Face(new Rect(left, top, Math.min(w, left + boxW), Math.min(h, top + boxH))));
            }
        }
        return Tasks.forResult(faces);
    }

    public void close() {
    }
}
