package app.animation;

import app.menu.Titled;

/**
 * Holds title and subtitle as ints. Only title is exposed through Titled.
 */
public final class TitledItem implements Titled {
    public final int subtitle;
    public final int title;

    public TitledItem(int title, int subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final int getTitle() {
        return this.title;
    }
}
