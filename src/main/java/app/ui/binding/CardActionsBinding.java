package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two optional no-argument actions. Subclasses decide which ones run.
 */
public abstract class CardActionsBinding extends ViewDataBinding {

	public CardActionsBinding(View rootView, Object component) {
		super(rootView, 0, component);
	}

	public mw.a_2<aw.a0_2> onPrimaryAction;

	public abstract void setOnPrimaryAction(@Nullable mw.a_2<aw.a0_2> action);

	public mw.a_2<aw.a0_2> onSecondaryAction;

	public abstract void setOnSecondaryAction(@Nullable mw.a_2<aw.a0_2> action);

	public abstract void runPendingActions();
}
