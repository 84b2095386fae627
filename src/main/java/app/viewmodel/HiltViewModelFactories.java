package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import java.util.Objects;
import java.util.Set;

import app.di.ViewModelFactoryBuilder;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Static helper methods for constructing Activity or Fragment scoped {@link HiltViewModelFactory} instances. */
public final class HiltViewModelFactories {

	/** Returns a new {@link HiltViewModelFactory} instance to be used in Activities.
	 @param activity     The activity whose entry point provides the factory parts.
	 @param delegate     A fallback {@link ViewModelProvider.Factory} for view models that are not in the key set.
	 @return {@link HiltViewModelFactory} instance for the activity.*/
	public static HiltViewModelFactory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
		var entryPoint = EntryPoints.get(activity, ActivityEntryPoint.class);
		var holder = entryPoint.factory();
		// Checked only after the entry point lookup, so a null delegate fails after the factory
		// parts are fetched.
		Objects.requireNonNull(delegate);
		return new HiltViewModelFactory(holder.keys, delegate, holder.creationModule);
	}

	/** Returns a new {@link HiltViewModelFactory} instance to be used in Fragments.
	 @param fragment     The fragment whose entry point provides the factory parts.
	 @param delegate     A fallback {@link ViewModelProvider.Factory} for view models that are not in the key set.
	 @return {@link HiltViewModelFactory} instance for the fragment. */
	public static HiltViewModelFactory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
		var entryPoint = EntryPoints.get(fragment, FragmentEntryPoint.class);
		var holder = entryPoint.factory();
		Objects.requireNonNull(delegate);
		return new HiltViewModelFactory(holder.keys, delegate, holder.creationModule);
	}

	/**
	 * Both entry points yield the same holder type, so the activity and fragment factories are
	 * built the same way.
	 */
	public interface ActivityEntryPoint {
		FactoryHolder factory();
	}

	public interface FragmentEntryPoint {
		FactoryHolder factory();
	}

	/**
	 * Pairs the key set with the component builder. Both factory methods pass them on unchanged.
	 */
	public static final class FactoryHolder {

		public final Set<String> keys;
		public final ViewModelComponentBuilder creationModule;

		/**
		 * The builder is stored under its ViewModelComponentBuilder type; SavedStateViewModelFactory casts it back to
		 * ViewModelFactoryBuilder.
		 */
		public FactoryHolder(Set<String> keys, ViewModelFactoryBuilder creationModule) {
			this.keys = keys;
			this.creationModule = creationModule;
		}
	}
}
