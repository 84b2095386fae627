package app.db;

import nf.l_2;
import nf.w_2;

import rf.f_2;

import app.recent.RecentEntity;

public final class RecentUpdateAdapter extends l_2<RecentEntity> {
	public RecentUpdateAdapter(w_2 database) {
		super(database);
	}

	@Override
	public final String b() {
		// Rows match on idx, source_type and feature_identifier together. A null in any of them
		// matches no row.
		return "UPDATE OR ABORT `recent_table` SET `idx` = ?,`source_type` = ?,`feature_identifier` = ?,`thumb` = ?,`image` = ?,`is_premium` = ?,`time_stamp` = ? WHERE `idx` = ? AND `source_type` = ? AND `feature_identifier` = ?";
	}

	@Override
	public final void d(f_2 statement, RecentEntity entity) {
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
		_tmp = entity.premium ? 1 : 0;
		statement.g0(6, _tmp);
		statement.g0(7, entity.timeStamp);
		// Parameters 8 to 10 repeat the key fields for the WHERE clause, so the key is rewritten
		// to its own values.
		if (entity.index == null) {
			statement.m0(8);
		} else {
			statement.W(8, entity.index);
		}
		if (entity.sourceType == null) {
			statement.m0(9);
		} else {
			statement.W(9, entity.sourceType);
		}
		if (entity.featureIdentifier == null) {
			statement.m0(10);
		} else {
			statement.W(10, entity.featureIdentifier);
		}
	}
}
