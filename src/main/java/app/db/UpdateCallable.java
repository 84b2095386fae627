/*
 * Runs one RecentEntity update in a database transaction through the DAO's update adapter and
 * shared database. RecentDaoImpl.update passes it to CoroutinesRoom.
 */
package app.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.recent.RecentEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateCallable implements Callable<Unit> {
			public final RecentDaoImpl dao;
			public final RecentEntity entity;

			public UpdateCallable(RecentDaoImpl dao, RecentEntity entity) {
				this.dao = dao;
				this.entity = entity;
			}

			@Override
			public Unit call() throws Exception {
				dao.__db.beginTransaction();
				try {
					// The statement is borrowed from the adapter and must be returned by release
					// in the finally block, even if binding or execution throws.
					final SupportSQLiteStatement _stmt = dao.__updateAdapterOfRecentEntity.acquire();
					try {
						dao.__updateAdapterOfRecentEntity.bind(_stmt, entity);
						// The affected-row count is discarded, so updating a row that does not
						// exist still returns Unit without error.
						_stmt.executeUpdateDelete();
					} finally {
						dao.__updateAdapterOfRecentEntity.release(_stmt);
					}
					dao.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					dao.__db.endTransaction();
				}
			}
		}
