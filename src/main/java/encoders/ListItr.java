/*
 * Walks a zzp list by index in both directions from a start position given at construction. The
 * zzab iterator methods forward to the helpers here. A single cursor marks the gap between
 * elements, so nextIndex and previousIndex always differ by one.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzab;
import com.google.android.gms.internal.mlkit_vision_common.zzf;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

import java.util.NoSuchElementException;

/**
 * Index-based list iterator over a {@link zzp} list, starting at a checked position.
 */
public final class ListItr extends zzab {

  public final zzp list;
  public int cursor;
  public final int size;

  public ListItr(zzp list, int index) {
    // The size is read once, so the end bound ignores any later change to the list's length.
    size = list.size();
    zzf.b(index, size);
    cursor = index;
    this.list = list;
  }

  public final boolean hasNextElement() {
    return cursor < size;
  }

  public final boolean hasPreviousElement() {
    return cursor > 0;
  }

  public final Object nextElement() {
    if (!hasNextElement()) {
      throw new NoSuchElementException();
    }
    return list.get(cursor++);
  }

  public final Object previousElement() {
    if (!hasPreviousElement()) {
      throw new NoSuchElementException();
    }
    // The pre-decrement undoes next's post-increment. From cursor 2, next returns index 2 and
    // leaves cursor 3, then previous returns index 2 again and leaves cursor 2.
    return list.get(--cursor);
  }

  @Override
  public final boolean hasNext() {
    return hasNextElement();
  }

  @Override
  public final boolean hasPrevious() {
    return hasPreviousElement();
  }

  @Override
  public final Object next() {
    return nextElement();
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final Object previous() {
    return previousElement();
  }

  @Override
  public final int previousIndex() {
    return cursor - 1;
  }
}
