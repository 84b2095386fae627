/*
 * Holds a duration in milliseconds and a start time read from SystemClock.elapsedRealtime().
 */
package app.metrics;

import android.os.SystemClock;

public final class TimeStamp {
	static {
		new TimeStamp(-1);
	}

	public final long durationMs;

	public final long startTime;

	public TimeStamp() {
		// 60 * 60000 = 3,600,000 ms, one hour; startTime is set back by that amount, or to -1 on a
		// NullPointerException.
		durationMs = 60 * 60000;
		long start;
		try {
			start = SystemClock.elapsedRealtime() - durationMs;
		} catch (NullPointerException unused) {
			start = -1;
		}
		startTime = start;
	}

	public TimeStamp(long durationMs) {
		this.durationMs = durationMs;
		startTime = SystemClock.elapsedRealtime();
	}
}
