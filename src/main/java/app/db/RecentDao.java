/*
 * Defines the data operations on recent items. The methods insert, update and getRecent take a
 * Continuation and return Object, so callers suspend on them, while exists blocks and returns a
 * boolean directly.
 */
package app.db;

import java.util.List;

import app.recent.RecentEntity;

import kotlin.coroutines.Continuation;

public interface RecentDao {

	Object insert(RecentEntity recent, Continuation<? super kotlin.Unit> continuation);

	Object update(RecentEntity recent, Continuation<? super kotlin.Unit> continuation);

	Object getRecent(String sourceType, String featureIdentifier, Continuation<? super List<RecentEntity>> continuation);

	boolean exists(String index, String sourceType, String featureIdentifier);
}
