/*
 * Application class that uses its injected dependencies once, during onCreate. Analytics setup and
 * enabling crash collection run on the calling thread, and cipher initialization is launched on
 * the Default dispatcher without waiting. Every injected field must be set before onCreate reads
 * it, because reading an unset lateinit property throws.
 */
package com.velvenia.pictroEdit.ui

import app.support.SingularAnalytics
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.io.Defaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.BaseApplication
import javax.inject.Inject
import app.watchdog.WatchDogManager
import app.secrets.CipherInitializer

open class App : BaseApplication() {

    @Inject
    lateinit var cipherInitializer: CipherInitializer
    @Inject
    lateinit var singularAnalytics: SingularAnalytics
    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var watchDogManager: WatchDogManager

    /**
     * Final, so subclasses of this open class cannot change this startup order.
     */
    final override fun onCreate() {
        super.onCreate()

        singularAnalytics.initialize()


        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Only checks that the watchdog has been injected.
        watchDogManager
        // launch returns at once, so the lines below run before initiate(3) has necessarily
        // finished.
        coroutineScope.launch(Dispatchers.Default) {
            cipherInitializer.initiate(3)
        }
        // Reading these static fields makes sure their classes are initialized.
        val defaults = Defaults.DEFAULT_INSTANCE
        // The result is never used; the call only matters for the class initialization it causes.
        val widgetValue = AppCompatDelegate.isCompatVectorFromResourcesEnabled()
    }

}
