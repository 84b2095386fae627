/*
 * Contract for filling a holder's views from one FeatureItem.
 */
package app.list;

import app.editor.fragment.FeatureItem;

public interface ViewHolderBinder {
   void bind(FeatureItem item);
}
