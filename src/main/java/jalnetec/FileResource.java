/*
 * Wraps a non-null File as an engine Resource that holds nothing to release, so recycle does
 * nothing and the reported size is a fixed 1.
 */
package jalnetec;

import java.io.File;

import util.Preconditions2;

import engine.Resource;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        Preconditions2.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        // Reports the runtime class of the stored object, which can be a subclass of File.
        return (Class<File>) file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
