/*
 * Titled implementation that always reports the int title passed to its constructor.
 */
package app.menu;

public final class FixedTitle implements Titled {
    public final int title;

    public FixedTitle(final int title) {
        this.title = title;
    }

    @Override
    public final int getTitle() {
        return this.title;
    }
}
