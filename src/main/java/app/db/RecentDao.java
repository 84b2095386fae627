package app.db;

import java.util.List;

import app.recent.RecentEntity;

import ew.d_2;

public interface RecentDao {

	Object insert(RecentEntity recent, DaoContinuation continuation);

	Object update(RecentEntity recent, DaoContinuation continuation);

	Object getRecent(String sourceType, String featureIdentifier, d_2<? super List<RecentEntity>> continuation);

	/**
	 * Returns directly rather than through a continuation, so the caller waits for the query.
	 */
	boolean exists(String index, String sourceType, String featureIdentifier);
}
