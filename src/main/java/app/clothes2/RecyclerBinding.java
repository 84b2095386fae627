/*
 * Holds typed references to the prints layout's root frame and its recycler view; inflate hands
 * the layout to the data-binding runtime, which returns the concrete binding as this type.
 */
package app.clothes2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
   public RecyclerBinding(Object bindingComponent, View view, FrameLayout frameLayout, RecyclerView recyclerview) {
      // Zero local field slots, so nothing is observed.
      super(bindingComponent, view, 0);
      this.container = frameLayout;
      this.recyclerView = recyclerview;
   }

   public static final int localFieldCount = 0;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_prints, root, attachToRoot);
    }
}
