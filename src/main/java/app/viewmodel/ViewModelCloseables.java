package app.viewmodel;

import android.os.Looper;

import androidx.browser.customtabs.b_2;

import java.util.HashSet;

/** {@link kv.a_2} implementation that notifies its listeners when the view model is cleared. */
public final class ViewModelCloseables implements kv.a_2 {
	/**
	 * HashSet gives listeners no fixed notification order.
	 */
	public final HashSet<qv.a_2> closeables = new HashSet<>();

	public final void close() {
		// the main thread is looked up once and cached
		if (b_2.h == null) {
			b_2.h = Looper.getMainLooper().getThread();
		}
		// Closing off the main thread throws before any listener runs.
		if (Thread.currentThread() != b_2.h) {
			throw new IllegalStateException("Must be called on the Main thread.");
		}
		for (qv.a_2 closeable : closeables) closeable.a();
	}
}
