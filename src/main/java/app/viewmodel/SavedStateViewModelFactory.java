package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.z0_2;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.Objects;

import app.di.ViewModelComponentImpl;
import app.di.ViewModelFactoryBuilder;

import xo.y0_2;

/** {@link androidx.lifecycle.a_2} implementation that creates each {@link i1_2} through the creator map
 of a newly built view model component. */
public final class SavedStateViewModelFactory extends androidx.lifecycle.a_2 {

	public final nv.a_2 creationModule;

	public SavedStateViewModelFactory(nv.a_2 creationModule) {
		super();
		this.creationModule = creationModule;
	}

	@NonNull
	@Override
	public final <T extends i1_2> T d(@NonNull String key, @NonNull Class<T> modelClass, @NonNull z0_2 handle) {
		// One closeables object per created view model.
		ViewModelCloseables closeable = new ViewModelCloseables();
		// Any nv.a_2 that is not a ViewModelFactoryBuilder throws ClassCastException here.
		ViewModelFactoryBuilder builder = (ViewModelFactoryBuilder) creationModule;
		Objects.requireNonNull(handle);
		// the view model component is built from the parent components held by the builder
		ViewModelComponentImpl component = new ViewModelComponentImpl(builder.singletonComponent, builder.activityRetainedComponent);
		vv.a_2 creator = (vv.a_2) y0_2.f(HiltViewModelFactory.ViewModelMapEntryPoint.class, component).map().get(modelClass.getName());
		if (creator == null) throw new IllegalStateException(
			"Expected the @HiltViewModel-annotated class '" + modelClass.getName() +
				"' to be available in the multi-binding of @HiltViewModelMap but none was found.");
		i1_2 viewModel = (i1_2) creator.get();
		// notify the lifecycle listeners when the view model is closed
		Closeable closer = closeable::close;
		// If the view model holds no closeable set, the closer is not registered and the listeners
		// are never notified.
		LinkedHashSet viewModelCloseables = viewModel.c;
		if (viewModelCloseables != null) {
			// Registration is synchronized on the set itself.
			synchronized (viewModelCloseables) {
				viewModel.c.add(closer);
			}
		}
		return (T) viewModel;
	}
}
