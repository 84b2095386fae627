/*
 * Holds a kind and a value whose type depends on that kind. The no-argument constructor gives kind
 * 2 with an empty insertion-ordered set that removeRoute edits. zza_2 builds from a binding for
 * kind 0 and otherwise asks the wrapped provider.
 */
package routing

import com.google.android.gms.internal.consent_sdk.zzdq
import network.Route
import java.util.LinkedHashSet

class RouteRegistry: zzdq, inject.Provider {
    val kind: Int
    val value: Any

    /**
     * Locks this instance, and the cast fails if the value was given to the two-argument
     * constructor as something other than a mutable set.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (value as MutableSet<Route>).remove(route)
    }

    constructor() {
        kind = 2
        value = LinkedHashSet<Any>()
    }

    constructor(_value: Any, _kind: Int) {
        kind = _kind
        value = _value
    }

    // Kind 0 builds a ProcessRunnable; any other kind delegates to the wrapped provider.
    override fun zza_2(): Any {
        val kind = this.kind
        val target = value
        when (kind) {
            0 -> {
                val binding = target as BaseHomeBinding
                return ProcessRunnable(binding.source)
            }
            else -> {
                    // A null result from the wrapped provider becomes a NullPointerException.
                    val provided = (target as inject.Provider).zza_2() as model.Type?
                    return provided ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
            }
        }
}
