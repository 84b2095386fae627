package datastore

import datastore.p_2

internal class ActorCloseHandler<E>(
    private val onCancel: (Throwable?) -> Unit,
    private val actor: p_2<E>,
    private val onUndeliveredElement: (E, Throwable?) -> Unit
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // onCancel runs first, before the queue is closed with the same cause.
        onCancel(cause)
        /**
         * Close the message queue and pass every message still in it to onUndeliveredElement.
         */
        actor.c.w(cause)
        while (true) {
            // Stops at the fz.j_2.b_2 marker. Every element taken before it goes to
            // onUndeliveredElement with the cause.
            val e = actor.c.v().takeIf { it !is fz.j_2.b_2 } ?: break
            @Suppress("UNCHECKED_CAST")
            onUndeliveredElement(e as E, cause)
        }
    }
}
