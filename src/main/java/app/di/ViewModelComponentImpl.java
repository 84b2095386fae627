package app.di;

import androidx.lifecycle.ViewModel;

import com.velvenia.pictroEdit.ui.splash.SplashViewModel;

import ai.prinolix.photoeditor.home.home.HomeViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.viewmodel.HiltViewModelFactory;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component: one per view model created through the Hilt factory. Its map holds a
 * provider per @HiltViewModel class name, each building the view model from the singleton
 * component's providers.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelMapEntryPoint {
    public final AppProviderModule singletonComponent;
    public final UniformUpdate activityRetainedComponent;

    public ViewModelComponentImpl(AppProviderModule singletonComponent, UniformUpdate activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public static final Set<String> KEYS = Set.of(
            ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel.class.getName(),
            ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel.class.getName(),
            SplashViewModel.class.getName(),
            HomeViewModel.class.getName(),
            ai.prinolix.photoeditor.feature.editor.EditorViewModel.class.getName(),
            // premium screens
            ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel.class.getName(),
            ai.prinolix.photoeditor.ui.detail.PurchaseViewModel.class.getName(),
            ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel.class.getName(),
            // adjust, filter and overlay screens
            ai.prinolix.photoeditor.adjust.AdjustViewModel.class.getName(),
            ai.prinolix.photoeditor.filter.FilterViewModel.class.getName(),
            ai.prinolix.photoeditor.fenrovel.FenroVelViewModel.class.getName());

    @Override
    public Map<String, Provider<ViewModel>> map() {
        AppProviderModule c = singletonComponent;
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel(
                        c.purchasePreferencesProvider.get(), c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get()));
        map.put(ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel(
                        c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get(),
                        new app.billing2.BillingLogger(c.remoteConfigManagerProvider.get(), AppProviderModule.userPreferences(c))));
        map.put(SplashViewModel.class.getName(), () -> new SplashViewModel(c.cipherInitializerProvider.get(),
                AppProviderModule.userPreferences(c), c.purchasePreferencesProvider.get(), c.appUpdateManagerProvider.get()));
        map.put(HomeViewModel.class.getName(), () -> new HomeViewModel(AppProviderModule.userPreferences(c),
                c.editingSessionProvider.get(), AppProviderModule.prefsRepository(c)));
        // Editor screen: the feature list from the bundled asset, the GL capability sized by the
        // device's total memory (in MB, as the resolution mapper reads it).
        map.put(ai.prinolix.photoeditor.feature.editor.EditorViewModel.class.getName(), () -> {
            android.content.Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
                    .provideContext(c.applicationContextModule);
            android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
            c.activityManagerProviderProvider.get().getActivityManager().getMemoryInfo(memory);
            int memoryMb = (int) (memory.totalMem / 1048576L);
            app.preferences.PurchasePreferences preferences = c.purchasePreferencesProvider.get();
            return new ai.prinolix.photoeditor.feature.editor.EditorViewModel(c.editingSessionProvider.get(),
                    new app.editor.fragment.BaseUIRepository(new action.AssetEffectDataSource(context, preferences), preferences),
                    new app.bitmap.source.ImageFactory(context, memoryMb), memoryMb,
                    model -> new app.fit.setup.EditorSession(context, memoryMb, model));
        });
        // premium screens
        android.app.Application application = (android.app.Application)
                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule);
        map.put(ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel());
        map.put(ai.prinolix.photoeditor.ui.detail.PurchaseViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ui.detail.PurchaseViewModel(application, c.paymentClient(),
                        c.purchasePreferencesProvider.get(), c.purchasePreferencesProvider.get(),
                        new app.billing2.BillingLogger(c.remoteConfigManagerProvider.get(), AppProviderModule.userPreferences(c))));
        map.put(ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel(application, c.paymentClient()));
        // adjust, filter and overlay screens: the GL capability sized by the device's total memory
        // (in MB), the lists from their bundled assets, assets resolved under the files folder.
        putEffectScreens(c, map);
        return map;
    }

    private static void putEffectScreens(AppProviderModule c, Map<String, Provider<ViewModel>> map) {
        android.content.Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
                .provideContext(c.applicationContextModule);
        java.util.function.IntSupplier memory = () -> {
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            c.activityManagerProviderProvider.get().getActivityManager().getMemoryInfo(info);
            return (int) (info.totalMem / 1048576L);
        };
        app.download2.Resolver resolver = (assetPath, assetFileName) -> new app.download2.LocalAsset(
                context.getAssets(), assetPath, assetFileName, context.getFilesDir().getPath());
        map.put(ai.prinolix.photoeditor.adjust.AdjustViewModel.class.getName(), () -> {
            int memoryMb = memory.getAsInt();
            return new ai.prinolix.photoeditor.adjust.AdjustViewModel(c.editingSessionProvider.get(),
                    new app.adjust.AdjustUIRepository(new app.assets.SliderAssetLoader(context, app.serialization.JsonKt.createJson(), 0)),
                    vm -> new app.adjust.di.RenderOperationFactory(context, memoryMb, vm, 0),
                    memoryMb, new app.bitmap.source.ImageFactory(context, memoryMb), context.getFilesDir().getPath(),
                    new app.flow2.LoadingEventSourceImpl());
        });
        map.put(ai.prinolix.photoeditor.filter.FilterViewModel.class.getName(), () -> {
            int memoryMb = memory.getAsInt();
            app.preferences.PurchasePreferences preferences = c.purchasePreferencesProvider.get();
            return new ai.prinolix.photoeditor.filter.FilterViewModel(c.editingSessionProvider.get(),
                    new filter.ui.FilterUIRepository(context, new app.assets2.JsonAssetLoader(context, app.serialization.JsonKt.createJson()),
                            new app.effects.EffectItemMapper(), resolver),
                    preferences, preferences, memoryMb, vm -> new app.filter2.FilterConfig(context, memoryMb, vm),
                    new app.bitmap.source.ImageFactory(context, memoryMb), c.remoteConfigManagerProvider.get(),
                    context.getFilesDir().getPath(), new app.flow2.LoadingControllerImpl(), new app.flow2.LoadingEventSourceImpl());
        });
        map.put(ai.prinolix.photoeditor.fenrovel.FenroVelViewModel.class.getName(), () -> {
            int memoryMb = memory.getAsInt();
            app.preferences.PurchasePreferences preferences = c.purchasePreferencesProvider.get();
            return new ai.prinolix.photoeditor.fenrovel.FenroVelViewModel(c.editingSessionProvider.get(),
                    new app.pridelia.FenroVelUIRepository(context, preferences, resolver), preferences,
                    new app.solvetix.FenroVelHintHelper(c.editorHintsStoreProvider.get()), memoryMb,
                    vm -> new editor.canvas.CanvasView(context, memoryMb, vm),
                    new app.bitmap.source.ImageFactory(context, memoryMb), c.remoteConfigManagerProvider.get(),
                    context.getFilesDir().getPath(), new app.flow2.LoadingEventSourceImpl());
        });
    }
}
