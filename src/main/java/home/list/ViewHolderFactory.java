/*
 * Builds a HomeListViewHolder in a given parent ViewGroup, handing it a callback that takes a
 * String.
 */
package home.list;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    HomeListViewHolder createViewHolder(ViewGroup viewGroup, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> unaryFunction);
}
