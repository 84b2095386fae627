/*
 * Orders map entries by their Long values, ascending; an entry with a null value causes a
 * NullPointerException.
 */
package app.metrics;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator<Map.Entry<?, Long>> {
	@Override // java.util.Comparator
	public final int compare(Map.Entry<?, Long> entry, Map.Entry<?, Long> entry2) {
		return entry.getValue().compareTo(entry2.getValue());
	}
}
