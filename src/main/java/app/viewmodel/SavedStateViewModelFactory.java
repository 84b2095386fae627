package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.io.Closeable;
import java.util.Objects;

import app.di.ViewModelComponentImpl;
import app.di.ViewModelFactoryBuilder;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import javax.inject.Provider;

/** {@link androidx.lifecycle.a_2} implementation that creates each {@link i1_2} through the creator map
 of a newly built view model component. */
public final class SavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {

	public final ViewModelComponentBuilder creationModule;

	public SavedStateViewModelFactory(ViewModelComponentBuilder creationModule) {
		super();
		this.creationModule = creationModule;
	}

	@NonNull
	@Override
	protected final <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
		// One closeables object per created view model.
		ViewModelCloseables closeable = new ViewModelCloseables();
		// Any nv.a_2 that is not a ViewModelFactoryBuilder throws ClassCastException here.
		ViewModelFactoryBuilder builder = (ViewModelFactoryBuilder) creationModule;
		Objects.requireNonNull(handle);
		// the view model component is built from the parent components held by the builder
		ViewModelComponentImpl component = new ViewModelComponentImpl(builder.singletonComponent, builder.activityRetainedComponent);
		Provider<ViewModel> creator = EntryPoints.get(component, HiltViewModelFactory.ViewModelMapEntryPoint.class).map().get(modelClass.getName());
		if (creator == null) throw new IllegalStateException(
			"Expected the @HiltViewModel-annotated class '" + modelClass.getName() +
				"' to be available in the multi-binding of @HiltViewModelMap but none was found.");
		ViewModel viewModel = creator.get();
		// notify the lifecycle listeners when the view model is closed
		Closeable closer = closeable::close;
		viewModel.addCloseable(closer);
		return (T) viewModel;
	}
}
