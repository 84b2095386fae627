/*
 * Suspending contract for a segmenter in continuation-passing form: prepare and release bracket
 * its use, and work is fed either as input and output float buffers or as image dimensions.
 */
package app.inference;

import java.nio.FloatBuffer;

import image.geometry.Dimensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImageSegmenter {
    Object prepare(Continuation<? super Unit> continuation);

    Object release(Continuation<? super Unit> continuation);

    Object processBuffers(FloatBuffer input, FloatBuffer output, Continuation<? super Unit> continuation);

    Object processInput(Dimensions dimensions, Continuation<? super Unit> continuation);
}
