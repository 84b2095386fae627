/*
 * Keeps the AppProviderModule given to its constructor in one final field.
 */
package app.di;

public final class ComponentHolder {
    public final AppProviderModule singletonComponent;

    public ComponentHolder(AppProviderModule singletonComponent) {
        super();
        this.singletonComponent = singletonComponent;
    }
}
