/*
 * Wraps one RecentEntity insert in a database transaction, using the DAO's shared database and
 * insertion adapter. RecentDaoImpl.insert passes it to CoroutinesRoom.
 */
package app.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.recent.RecentEntity;

public final class InsertCallable implements Callable<Unit> {
			public final RecentDaoImpl dao;
			public final RecentEntity entity;

			public InsertCallable(RecentDaoImpl dao, RecentEntity entity) {
				this.dao = dao;
				this.entity = entity;
			}

			@Override
			public Unit call() throws Exception {
				dao.__db.beginTransaction();
				try {
					dao.__insertionAdapterOfRecentEntity.insert(entity);
					dao.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					// This runs on both success and failure. If insert throws,
					// setTransactionSuccessful is skipped and the transaction rolls back.
					dao.__db.endTransaction();
				}
			}
		}
