/*
 * Carries one listener event as a kind code and, for each object handed to invoke, calls the
 * matching PlaybackListener callbacks: kind 1 reports keys restored, kind 2 reports a session
 * acquired followed by keys loaded, and any other value reports keys removed.
 */
package app.dialog2;

import app.events.ListenerSet;
import app.player.PlaybackListener;

public final class ActionDispatcher implements com.willy.ratingbar.a_2.a_3, ListenerSet.Event {
    public final int kind;
    public final Object source;
    public final Object payload;

    public ActionDispatcher(final Object source, final int kind, final Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void invoke(final Object o) {
        // Each object passed in must be a PlaybackListener, or the cast throws ClassCastException.
        switch (this.kind) {
            case 1:
                ((PlaybackListener) o).onKeysRestored();
                return;
            case 2: {
                final PlaybackListener listener = (PlaybackListener) o;
                listener.onSessionAcquired();
                listener.onKeysLoaded();
                return;
            }
            default:
                ((PlaybackListener) o).onKeysRemoved();
                return;
        }
    }
}
