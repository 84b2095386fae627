/*
 * Sets up an ApplicationComponentManager whose component is an AppProviderModule wrapping this
 * application, then injects the App in onCreate. Both casts there require the running subclass to
 * be App, or a ClassCastException is thrown.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.velvenia.pictroEdit.ui.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager;

    public BaseApplication() {
        super();
        // The supplier runs only when the manager asks for the component, not during this
        // constructor.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new AppProviderModule(new ApplicationContextModule(BaseApplication.this));
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag makes repeated onCreate calls skip injection. Injecting before super.onCreate
        // means App's fields are filled before the superclass's onCreate code runs.
        if (!this.injected) {
            this.injected = true;
            ((ShortCardBinding) this.generatedComponent()).injectApp((App) this);
        }

        super.onCreate();
    }
}
