package listeners;

import android.view.View;

/**
 * Keeps the callback, but clicks have no effect.
 */
public final class ClickDelegate
	implements View.OnClickListener
{
	public final Callback callback;

	public ClickDelegate( Callback callback )
	{
		this.callback = callback;
	}

	@Override
	public final void onClick( View view )
	{
		// Callback declares no methods, so there is nothing to forward.
	}

	public interface Callback
	{
	}
}
