package app.framework.utils;

public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }

    // Hands out the content only once; later calls return null
    public final T getContentIfNotHandled() {
        // Null content also yields null, so it looks the same as already handled.
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }
}
