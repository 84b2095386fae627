/*
 * Plain mutable holder of buffer positions, counters and items with no methods, so callers read
 * and write its public fields directly.
 */
package app.metrics;

import java.util.ArrayList;

public final class BufferState {
  public int flags = 0;

  public BufferPool parent;

  public int size;

  public int capacity;

  public boolean done;

  public int readPos;

  public int writePos;

  public int mark;

  public int pending = 0;

  public int[] data = null;

  public final ArrayList items = new ArrayList<>();

  public int count = 0;
}
