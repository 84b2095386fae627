/*
 * One-argument suspend block that selects the enhance item in the host fragment's bottom
 * navigation bar and completes with Unit. invoke builds a fresh instance bound to the given
 * continuation and runs its body right away. The body has no suspension point, so the selection
 * happens within that same call and never resumes later.
 */
package app.home;

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment;

import app.coroutines.Continuation2;
import app.coroutines.internal.DebugMetadata;
import app.coroutines.internal.SuspendLambda;
import app.functions.UnaryFunction;
import app.lang.Unit;
import app.support.SupportUtils;
import app.ui.binding.BottomNavBinding;

import com.google.android.material.navigation.NavigationBarView;
import com.velvenia.pictroEdit.R;

@DebugMetadata(c = "ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment$setObservers$2$1", f = "HomeContainerFragment.kt", l = {}, m = "invokeSuspend")
public final class SelectEnhanceTab extends SuspendLambda implements UnaryFunction {
    public final HomeContainerFragment fragment;

    public SelectEnhanceTab(final HomeContainerFragment fragment, final Continuation2<? super SelectEnhanceTab> continuation2) {
        super(1, (Continuation2) continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2<Unit> create(final Continuation2<?> continuation2) {
        // A new instance per call keeps each run independent and holds only the fragment
        // reference.
        return (Continuation2<Unit>) (Continuation2) new SelectEnhanceTab(this.fragment, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((SelectEnhanceTab) (Object) this.create((Continuation2) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when the resumed value carries a failure, before any view is touched.
        SupportUtils.throwIfFailure(o);
        final BottomNavBinding binding = this.fragment.binding;
        // Either the binding or its bar may be null; then nothing is selected and the block still
        // returns Unit.
        NavigationBarView navigationBar;
        if (binding != null) {
            navigationBar = binding.navigationBar;
        }
        else {
            navigationBar = null;
        }
        if (navigationBar != null) {
            // Selecting by id behaves like a tap on that item, so the bar's selection listener is
            // notified.
            navigationBar.setSelectedItemId(R.id.menu_item_enhance);
        }
        return Unit.INSTANCE;
    }
}
