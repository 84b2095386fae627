package app.db;

import aw.a0_2;

import java.util.concurrent.Callable;

import app.recent.RecentEntity;

import rf.f_2;

public final class UpdateCallable implements Callable<a0_2> {
			public final RecentDaoImpl dao;
			public final RecentEntity entity;

			public UpdateCallable(RecentDaoImpl dao, RecentEntity entity) {
				this.dao = dao;
				this.entity = entity;
			}

			@Override
			public a0_2 call() throws Exception {
				dao.__db.c();
				try {
					final f_2 _stmt = dao.__updateAdapterOfRecentEntity.a();
					try {
						dao.__updateAdapterOfRecentEntity.d(_stmt, entity);
						_stmt.E();
					} finally {
						// Hands the statement back even if binding or execution throws.
						dao.__updateAdapterOfRecentEntity.c(_stmt);
					}
					// Reached only when the update did not throw. The outer finally always ends
					// the transaction.
					dao.__db.n();
					return a0_2.a;
				} finally {
					dao.__db.j();
				}
			}
		}
