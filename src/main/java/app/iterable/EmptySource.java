/*
 * A shared, stateless source. segment returns INSTANCE for any index, even a negative one, and
 * iterator returns the object held in t_2.b on every call.
 */
package app.iterable;

import bw.t_2;

import java.util.Iterator;

/** Empty element source singleton */
public final class EmptySource implements ElementSource, IndexedSource {

    public static final EmptySource INSTANCE = new EmptySource();

    @Override
    public final ElementSource segment(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return t_2.b;
    }
}
