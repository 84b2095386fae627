package home.list;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    /**
     * Builds a holder under the given parent; the function takes a String.
     */
    HomeListViewHolder createViewHolder(ViewGroup viewGroup, mw.l_2<? super String, aw.a0_2> unaryFunction);
}
