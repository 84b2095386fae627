package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

/** {@link l1_2.b_2} implementation that creates the view models named in its key set itself
 and hands every other view model class to the delegate factory. */
@SuppressWarnings("TypeParameterUnusedInFormals")
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

	public final ViewModelProvider.Factory factory;
	public final Set<String> keys;
	public final SavedStateViewModelFactory savedStateFactory;

	/**
	 * @param keys                 Class names of the view models created by this factory
	 * @param factory              Delegate {@link l1_2.b_2} implementation for all other view models.
	 * @param creationModule       Builder of the component that provides the view model creators.
	 */
	@SuppressWarnings("ConstantConditions")
	public HiltViewModelFactory(@NonNull Set<String> keys, @NonNull ViewModelProvider.Factory factory, @NonNull ViewModelComponentBuilder creationModule) {
		// The key set is kept as given, not copied.
		this.keys = keys;
		this.factory = factory;
		this.savedStateFactory = new SavedStateViewModelFactory(creationModule);
	}

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
		// Matching uses getName(), so key set entries must be fully qualified class names. Any
		// other class goes to the delegate.
		return keys.contains(modelClass.getName()) ? savedStateFactory.create(modelClass, extras) : factory.create(modelClass, extras);
	}

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		return keys.contains(modelClass.getName()) ? savedStateFactory.create(modelClass) : factory.create(modelClass);
	}

	/**
	 * Exposes the creator map, keyed by class name, of a built view model component.
	 */
	public interface ViewModelMapEntryPoint {
		Map<String, Provider<ViewModel>> map();
	}
}
