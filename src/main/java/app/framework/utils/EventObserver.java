/*
 * Adapts LiveData observation of Event wrappers so the callback runs only for content not yet
 * taken. A null event, or one whose content was already handed out, is skipped.
 */
package app.framework.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class EventObserver<T> implements Observer {

    public final Function1<T, Unit> onUnhandledContent;

    public EventObserver(Function1<? super T, Unit> unaryFunction) {
        this.onUnhandledContent = (Function1<T, Unit>) unaryFunction;
    }

    @Override
    public final void onChanged(Object event) {
        Event event2 = (Event) event;
        if (event2 != null) {
            Object contentIfNotHandled = event2.getContentIfNotHandled();
            // An event built with null content also lands here and never reaches the callback.
            if (contentIfNotHandled != null)
                this.onUnhandledContent.invoke((T) contentIfNotHandled);
        }
    }
}
