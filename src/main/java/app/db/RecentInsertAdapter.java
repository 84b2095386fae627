/*
 * Supplies Room with the insert SQL for recent_table and binds a RecentEntity's seven fields to
 * it. RecentDaoImpl owns a single instance, which InsertCallable uses.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.recent.RecentEntity;

public final class RecentInsertAdapter extends EntityInsertionAdapter<RecentEntity> {
	public RecentInsertAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// OR ABORT makes a row that conflicts with a constraint fail the statement with an error
		// instead of replacing the existing row.
		return "INSERT OR ABORT INTO `recent_table` (`idx`,`source_type`,`feature_identifier`,`thumb`,`image`,`is_premium`,`time_stamp`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, RecentEntity entity) {
		// Placeholder positions follow the column list above, from idx at 1 to time_stamp at 7.
		// Null strings are bound as SQL NULL.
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
		// The boolean is stored as 1 or 0, which getRecent reads back as nonzero meaning true.
		_tmp = entity.isPremium() ? 1 : 0;
		statement.bindLong(6, _tmp);
		statement.bindLong(7, entity.getTimeStamp());
	}
}
