package com.velvenia.pictroEdit.ui

import analytics.ProcessTask
import androidx.appcompat.widget.v1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.Defaults
import coroutines.CoroutineDispatchers
import coroutines.CoroutineScope
import coroutines.launch
import app.di.BaseApplication
import javax.inject.Inject
import kotlin.jvm.internal.h0_2
import app.secrets.CipherInitializer

open class App : BaseApplication() {

    @Inject
    lateinit var cipherInitializer: CipherInitializer
    @Inject
    lateinit var singularAnalytics: ProcessTask
    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var watchDogManager: h0_2

    final override fun onCreate() {
        // The injected lateinit fields are read after this. Any still unset throws
        // UninitializedPropertyAccessException.
        super.onCreate()

        singularAnalytics.initialize()


        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Only checks that the watchdog has been injected.
        watchDogManager
        // Runs on the Default dispatcher, so onCreate returns before initiate(3) finishes.
        coroutineScope.launch(CoroutineDispatchers.Default) {
            cipherInitializer.initiate(3)
        }
        // Reading these static fields makes sure their classes are initialized.
        val defaults = Defaults.value
        val widgetValue = v1_2.a
    }

}
