package datastore

import bs.e_2
import datastore.p_2

internal class SimpleActorOfferCoroutine<T>(
    private val actor: p_2<T>
) {
    suspend fun invoke() {
        // Requires a pending message count above zero, because the loop consumes one message per
        // pass.
        check(actor.d.get() > 0)
        while (true) {
            e_2.m(actor.a.N())
            actor.b(actor.c.D())
            // Stop once every queued message has been consumed.
            if (actor.d.decrementAndGet() == 0) break
        }
    }
}
