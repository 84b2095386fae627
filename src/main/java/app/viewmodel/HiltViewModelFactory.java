package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.l1_2;

import com.google.common.collect.g0_2;

import java.util.Set;

/** {@link l1_2.b_2} implementation that creates the view models named in its key set itself
 and hands every other view model class to the delegate factory. */
@SuppressWarnings("TypeParameterUnusedInFormals")
public final class HiltViewModelFactory implements l1_2.b_2 {

	public final l1_2.b_2 factory;
	public final Set<String> keys;
	public final SavedStateViewModelFactory savedStateFactory;

	/**
	 * @param keys                 Class names of the view models created by this factory
	 * @param factory              Delegate {@link l1_2.b_2} implementation for all other view models.
	 * @param creationModule       Builder of the component that provides the view model creators.
	 */
	@SuppressWarnings("ConstantConditions")
	public HiltViewModelFactory(@NonNull Set<String> keys, @NonNull l1_2.b_2 factory, @NonNull nv.a_2 creationModule) {
		// The key set is kept as given, not copied.
		this.keys = keys;
		this.factory = factory;
		this.savedStateFactory = new SavedStateViewModelFactory(creationModule);
	}

	@NonNull
	@Override
	public i1_2 a(@NonNull Class modelClass, @NonNull ye.c_2 extras) {
		// Matching uses getName(), so key set entries must be fully qualified class names. Any
		// other class goes to the delegate.
		return keys.contains(modelClass.getName()) ? savedStateFactory.a(modelClass, extras) : factory.a(modelClass, extras);
	}

	@NonNull
	@Override
	public <T extends i1_2> T b(@NonNull Class<T> modelClass) {
		return keys.contains(modelClass.getName()) ? savedStateFactory.b(modelClass) : factory.b(modelClass);
	}

	/**
	 * Exposes the creator map, keyed by class name, of a built view model component.
	 */
	public interface ViewModelMapEntryPoint {
		g0_2 map();
	}
}
