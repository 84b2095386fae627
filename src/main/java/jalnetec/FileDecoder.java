/*
 * Turns any source object into a FileResource: isHandled accepts every input, and decode wraps the
 * object as a File, ignoring both size arguments and the options.
 */
package jalnetec;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

public final class FileDecoder implements ResourceDecoder {
    @Override
    public final boolean isHandled(@NonNull Object obj, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object obj, int i, int i2, @NonNull Options options) throws IOException {
        // An argument that is not a File fails here with ClassCastException, because isHandled
        // never filters the input.
        return new FileResource((File) obj);
    }
}
