package app.db;

import nf.m_2;
import nf.w_2;

import rf.f_2;

import app.recent.RecentEntity;

public final class RecentInsertAdapter extends m_2 {
	public RecentInsertAdapter(w_2 database) {
		super(database);
	}

	@Override
	public final String b() {
		// OR ABORT: a constraint conflict such as a duplicate key fails the insert instead of
		// replacing the row.
		return "INSERT OR ABORT INTO `recent_table` (`idx`,`source_type`,`feature_identifier`,`thumb`,`image`,`is_premium`,`time_stamp`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final void d(f_2 statement, Object item) {
		// Any item that is not a RecentEntity throws ClassCastException.
		final RecentEntity entity = (RecentEntity) item;
		if (entity.index == null) {
			statement.m0(1);
		} else {
			statement.W(1, entity.index);
		}
		if (entity.sourceType == null) {
			statement.m0(2);
		} else {
			statement.W(2, entity.sourceType);
		}
		if (entity.featureIdentifier == null) {
			statement.m0(3);
		} else {
			statement.W(3, entity.featureIdentifier);
		}
		if (entity.thumb == null) {
			statement.m0(4);
		} else {
			statement.W(4, entity.thumb);
		}
		if (entity.image == null) {
			statement.m0(5);
		} else {
			statement.W(5, entity.image);
		}
		final int _tmp;
		// Stored as 1 or 0, which getRecent reads back as nonzero for true.
		_tmp = entity.premium ? 1 : 0;
		statement.g0(6, _tmp);
		statement.g0(7, entity.timeStamp);
	}
}
