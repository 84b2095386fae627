/*
 * Adapts an ElementSource to Iterable so it works in for-each loops. Each iterator call asks the
 * wrapped source for its iterator, through an unchecked cast.
 */
package app.iterable;

import java.util.Iterator;

/** Iterable view over an element source */
public final class SourceWrapper implements Iterable<Object>, nw.a_2 {

    public final ElementSource source;

    public SourceWrapper(ElementSource source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return (Iterator<Object>) source.iterator();
    }
}
