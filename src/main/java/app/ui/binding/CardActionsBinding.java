/*
 * Declares an abstract data binding that holds two optional no-argument callbacks, a primary and a
 * secondary action. A concrete subclass must supply their setters and a runPendingActions hook,
 * and the binding observes no fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionsBinding extends ViewDataBinding {

	public CardActionsBinding(View rootView, Object component) {
		super(component, rootView, 0);
	}

	public kotlin.jvm.functions.Function0<kotlin.Unit> onPrimaryAction;

	public abstract void setOnPrimaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> action);

	public kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryAction;

	public abstract void setOnSecondaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> action);

	public abstract void runPendingActions();
}
