package app.viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;

/** {@link kv.a_2} implementation that notifies its listeners when the view model is cleared. */
public final class ViewModelCloseables {
	/**
	 * HashSet gives listeners no fixed notification order.
	 */
	public final HashSet<RetainedLifecycle.OnClearedListener> closeables = new HashSet<>();

	public final void close() {
		// Closing off the main thread throws before any listener runs.
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			throw new IllegalStateException("Must be called on the Main thread.");
		}
		for (RetainedLifecycle.OnClearedListener closeable : closeables) closeable.onCleared();
	}
}
