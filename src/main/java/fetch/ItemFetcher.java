/*
 * Contract for fetching one item by id as a suspend call.
 */
package fetch;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ItemFetcher {
    Object fetchItem(int id, Continuation<? super Unit> continuation);
}
