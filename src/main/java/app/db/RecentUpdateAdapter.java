/*
 * Supplies Room with the update SQL for recent_table and binds an entity to it. The entity fills
 * both the new column values and the key that selects the row, and UpdateCallable uses it through
 * RecentDaoImpl.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.recent.RecentEntity;

public final class RecentUpdateAdapter extends EntityDeletionOrUpdateAdapter<RecentEntity> {
	public RecentUpdateAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// Rows are matched on the idx, source_type and feature_identifier triple, the same triple
		// exists checks. OR ABORT fails the statement on a constraint conflict.
		return "UPDATE OR ABORT `recent_table` SET `idx` = ?,`source_type` = ?,`feature_identifier` = ?,`thumb` = ?,`image` = ?,`is_premium` = ?,`time_stamp` = ? WHERE `idx` = ? AND `source_type` = ? AND `feature_identifier` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, RecentEntity entity) {
		if (entity.getIdx() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, entity.getIdx());
		}
		if (entity.getSourceType() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getSourceType());
		}
		if (entity.getFeatureIdentifier() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.getFeatureIdentifier());
		}
		if (entity.getThumb() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.getThumb());
		}
		if (entity.getImage() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, entity.getImage());
		}
		final int _tmp;
		_tmp = entity.isPremium() ? 1 : 0;
		statement.bindLong(6, _tmp);
		statement.bindLong(7, entity.getTimeStamp());
		// Parameters 8 to 10 repeat the entity's own key, so only the row already stored under
		// that key is changed. An entity with no stored row updates nothing. A null key part is
		// bound as NULL, which `=` never matches.
		if (entity.getIdx() == null) {
			statement.bindNull(8);
		} else {
			statement.bindString(8, entity.getIdx());
		}
		if (entity.getSourceType() == null) {
			statement.bindNull(9);
		} else {
			statement.bindString(9, entity.getSourceType());
		}
		if (entity.getFeatureIdentifier() == null) {
			statement.bindNull(10);
		} else {
			statement.bindString(10, entity.getFeatureIdentifier());
		}
	}
}
