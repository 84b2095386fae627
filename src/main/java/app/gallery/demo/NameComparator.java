/*
 * Orders Media objects by getAlbum() using the wrapped comparator. A non-Media argument makes the
 * casts throw ClassCastException.
 */
package app.gallery.demo;

import app.media.model.Media;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
   public final Comparator comparator;

   public NameComparator(Comparator comparator) {
      this.comparator = comparator;
   }

   public final int compare(Object first, Object second) {
      return this.comparator.compare(((Media)first).getAlbum(), ((Media)second).getAlbum());
   }
}
