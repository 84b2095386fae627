/*
 * Each constructor stores a different pair in source and contextProvider. provide expects an
 * InstanceProvider and a ContextProvider: it obtains an AssetPackController and updates the state
 * of two asset pack service components in the app's own package. It then returns the controller
 * after a null check. updateData expects a Store in source and forwards the transform to it.
 */
package app.setup

import android.content.ComponentName
import assetpacks.AssetPackController
import assetpacks.ContextProvider
import com.google.android.gms.internal.ads.zzaqj
import datastore.Store
import playcore.ComponentStates
import playcore.InstanceProvider
import util.Preconditions

/**
 * Holds one of several unrelated pairs of values; [provide] and [updateData] each expect
 * the pair set up by their own constructor.
 */
class AssetPackLoader : InstanceProvider {
    val source: Any?
    val contextProvider: Any?

    constructor(source: Any?) {
        this.source = source
        contextProvider = Thread.currentThread()
    }

    constructor(
        name: String,
        context: zzaqj
    ) {
        source = name
        contextProvider = context
    }

    constructor(dataStore: Store<*>) {
        source = dataStore
        contextProvider = dataStore.data
    }

    constructor(source: InstanceProvider, contextProvider: ContextProvider) {
        this.source = source
        this.contextProvider = contextProvider
    }

    override fun provide(): Any {
        // If this object came from any other constructor, these casts throw ClassCastException.
        val instance = (this.source as InstanceProvider).provide()
        val context = (this.contextProvider as ContextProvider).context()
        val t = instance as AssetPackController

        // Both components are updated for the caller's package before the controller is returned.
        ComponentStates.update(
            context.packageManager,
            ComponentName(
                context.packageName,
                "com.google.android.play.core.assetpacks.AssetPackExtractionService"
            )
        )
        ComponentStates.update(
            context.packageManager,
            ComponentName(
                context.packageName,
                "com.google.android.play.core.assetpacks.ExtractionForegroundService"
            )
        )
        Preconditions.checkNotNull(t)
        return t
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: suspend (Any?) -> Any?) {
        (this.source as Store<Any?>).updateData(transform)
    }

}
