/*
 * Tracks named events per thread and hands them to a shared reporter. Each thread has its own map
 * from event name to EventRecord; startEvent and takeEvent both remove a record from that map, so
 * each pending record is handed out only once. A record gathers sorted params and timings, and
 * report passes them on as a ReportTask run on the reporter's executor. Reporting is skipped when
 * the name is excluded, tracking is disabled or no reporter is set.
 */
package app.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

public abstract class EventTracker {
  public static final ThreadLocal pendingEvents = new ThreadLocal<HashMap<String, EventRecord>>() {
    @Override
    public HashMap<String, EventRecord> initialValue() {
      return new HashMap<>();
    }
  };

  public static volatile boolean enabled = false;

  public static EventReporter reporter;

  public static HashSet excludedNames = null;

  public static EventRecord startEvent(String eventName) {
    Map<String, EventRecord> events = (Map<String, EventRecord>) pendingEvents.get();
    // If a pending record exists it is timed before being returned; otherwise a fresh record is
    // made.
    EventRecord event = events.remove(eventName);
    if (event == null) {
      event = new EventRecord(eventName);
    } else {
      event.recordElapsed();
    }
    return event;
  }

  public static EventRecord takeEvent(String eventName) {
    return (EventRecord) ((Map) pendingEvents.get()).remove(eventName);
  }

  public static final class EventRecord {
    /**
     * A TreeMap keeps the param keys in sorted order.
     */
    public final TreeMap<String, Object> params = new TreeMap<>();
    public final HashMap timings = new HashMap();
    public final String name;
    public volatile long startTime;

    public EventRecord(String name) {
      this.name = name;
    }

    public void addParam(Object value, String key) {
      params.put(key, value);
    }

    public void recordElapsed() {
      long startTime = this.startTime;
      // A startTime of -1 turns timing off. Otherwise, with startTime 1000 and a clock of 1250,
      // "spent_time" becomes 250, replacing any earlier value.
      if (startTime == -1)
        return;
      try {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        timings.put("spent_time", elapsed);
      } catch (NullPointerException nullPointer) {
        // ignore
      }
    }

    public void markMisuse(String localName) {
      params.put("misuse", localName);
    }

    public void report() {
      String serializedParams;
      String eventName = name;
      // Empty params and timings are sent as null, not as empty values.
      if (params.size() > 0) {
        serializedParams = ShadowEditorBindingBase.serialize(params);
      } else {
        serializedParams = null;
      }
      HashMap timings = null;
      if (this.timings.size() > 0) {
        timings = this.timings;
      }
      // The exclusion check runs before the enabled check.
      HashSet excluded = EventTracker.excludedNames;
      if (excluded != null) {
        if (excluded.contains(eventName)) {
          return;
        }
      }
      if (enabled) {
        EventReporter eventReporter = reporter;
        if (eventReporter != null) {
          long timestamp = Clock2.currentTimeMillis();
          try {
            // The timings map is copied, so later changes to this record do not reach the queued
            // task. Any failure to build or submit the task is swallowed, so report never throws.
            EventReporter.ReportTask task = eventReporter.new ReportTask(3, timestamp, eventName, serializedParams, timings == null ? null : new HashMap(timings));
            eventReporter.executor.execute(task);
            return;
          } catch (Throwable exception) {
          }
        }
      }
    }
  }
}
