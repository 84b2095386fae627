package app.animation;

import app.menu.Titled;

/**
 * Holds a title and the span (a dimension resource) of its list as ints. Only title is exposed
 * through Titled.
 */
public final class TitledItem implements Titled {
    public final int span;
    public final int title;

    public TitledItem(int title, int span) {
        this.title = title;
        this.span = span;
    }

    @Override
    public final int getTitle() {
        return this.title;
    }
}
