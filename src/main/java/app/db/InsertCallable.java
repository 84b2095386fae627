package app.db;

import aw.a0_2;

import java.util.concurrent.Callable;

import app.recent.RecentEntity;

public final class InsertCallable implements Callable<a0_2> {
			public final RecentDaoImpl dao;
			public final RecentEntity entity;

			public InsertCallable(RecentDaoImpl dao, RecentEntity entity) {
				this.dao = dao;
				this.entity = entity;
			}

			@Override
			public a0_2 call() throws Exception {
				dao.__db.c();
				try {
					dao.__insertionAdapterOfRecentEntity.e(entity);
					// Reached only when the insert did not throw. The finally block ends the
					// transaction either way.
					dao.__db.n();
					return a0_2.a;
				} finally {
					dao.__db.j();
				}
			}
		}
