/*
 * Implements RecentDao over a Room database. Writes go through InsertCallable and UpdateCallable,
 * which share this object's public database and adapter fields and run inside a transaction.
 * getRecent builds its statement, maps the cursor in a callable and hands it to CoroutinesRoom,
 * while exists queries on the calling thread. Each query statement is acquired, bound in parameter
 * order and released in a finally block after the cursor is closed.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.recent.RecentEntity;


@SuppressWarnings({"all", "unchecked", "unused", "cast"})
public final class RecentDaoImpl implements RecentDao {
	// This database is read directly by InsertCallable and UpdateCallable for beginTransaction and
	// endTransaction.
	public final RoomDatabase __db;

	// This adapter is created once per DAO and reused by every InsertCallable.
	public final RecentInsertAdapter __insertionAdapterOfRecentEntity;

	// UpdateCallable acquires, binds and releases statements from this adapter.
	public final RecentUpdateAdapter __updateAdapterOfRecentEntity;

	public RecentDaoImpl(final RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfRecentEntity = new RecentInsertAdapter(__db);
		this.__updateAdapterOfRecentEntity = new RecentUpdateAdapter(__db);
		new AtomicBoolean(false);
	}

	@Override
	public Object update(final RecentEntity recent,
			final Continuation<? super kotlin.Unit> continuation) {
		// The true argument asks CoroutinesRoom to run the UpdateCallable in a transaction
		// context.
		return CoroutinesRoom.execute(__db, true, new UpdateCallable(this, recent), continuation);
	}

	@Override
	public Object insert(final RecentEntity recent,
			final Continuation<? super kotlin.Unit> continuation) {
		// This uses the same transactional path as update, with InsertCallable doing the write.
		return CoroutinesRoom.execute(__db, true, new InsertCallable(this, recent), continuation);
	}

	@Override
	public Object getRecent(final String sourceType, final String featureIdentifier,
			final Continuation<? super List<RecentEntity>> continuation) {
		// Results come back newest first by time_stamp. A null argument is bound as NULL, and `=
		// NULL` matches no row in SQL, so it yields an empty list.
		final String _sql = "SELECT * FROM recent_table where source_type = ? and feature_identifier = ? ORDER BY time_stamp DESC";
		// The 2 is the number of placeholders, and they are bound at indexes 1 and 2 below. The
		// statement goes back to the pool at the end of call.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (sourceType == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, sourceType);
		}
		_argIndex = 2;
		if (featureIdentifier == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, featureIdentifier);
		}
		// The signal is passed to CoroutinesRoom with the callable, so the running query can be
		// cancelled along with the coroutine.
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		final Callable<List<RecentEntity>> _callable = new Callable<List<RecentEntity>>() {
			@Override
			public List<RecentEntity> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column indexes are resolved once by name before the loop. If a column is
					// missing, an exception is thrown instead of reading the wrong column.
					final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
					final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
					final int _cursorIndexOfFeatureIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_identifier");
					final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
					final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
					// The list is presized to the cursor's row count, so an empty result gives an
					// empty list rather than null.
					final List<RecentEntity> _result = new ArrayList<RecentEntity>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final RecentEntity _item;
						final String _tmpIndex;
						if (_cursor.isNull(_cursorIndexOfIndex)) {
							_tmpIndex = null;
						} else {
							_tmpIndex = _cursor.getString(_cursorIndexOfIndex);
						}
						final String _tmpSourceType;
						if (_cursor.isNull(_cursorIndexOfSourceType)) {
							_tmpSourceType = null;
						} else {
							_tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
						}
						final String _tmpFeatureIdentifier;
						if (_cursor.isNull(_cursorIndexOfFeatureIdentifier)) {
							_tmpFeatureIdentifier = null;
						} else {
							_tmpFeatureIdentifier = _cursor.getString(_cursorIndexOfFeatureIdentifier);
						}
						final String _tmpThumb;
						if (_cursor.isNull(_cursorIndexOfThumb)) {
							_tmpThumb = null;
						} else {
							_tmpThumb = _cursor.getString(_cursorIndexOfThumb);
						}
						final String _tmpImage;
						if (_cursor.isNull(_cursorIndexOfImage)) {
							_tmpImage = null;
						} else {
							_tmpImage = _cursor.getString(_cursorIndexOfImage);
						}
						final boolean _tmpPremium;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfPremium);
						// The stored integer becomes a boolean: 1 gives true, 0 gives false, and
						// any other nonzero value also gives true.
						_tmpPremium = _tmp != 0;
						final long _tmpTimeStamp;
						_tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
						_item = new RecentEntity(_tmpIndex, _tmpSourceType, _tmpFeatureIdentifier, _tmpThumb, _tmpImage, _tmpPremium, _tmpTimeStamp);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		};
		try {
			// runs the query inline in the first case, otherwise as a cancellable background job
			return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
		} catch (Throwable thrown) {
			// sneakyThrow never returns. The throw only satisfies the compiler, and checked
			// exceptions from the callable reach the caller unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean exists(final String index, final String sourceType,
			final String featureIdentifier) {
		// The EXISTS subquery always yields exactly one row holding 0 or 1. Matching needs all
		// three key columns to be equal.
		final String _sql = "SELECT EXISTS (SELECT 1 FROM recent_table WHERE idx = ? AND source_type = ? AND feature_identifier = ?)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (index == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, index);
		}
		_argIndex = 2;
		if (sourceType == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, sourceType);
		}
		_argIndex = 3;
		if (featureIdentifier == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex,featureIdentifier);
		}
		// exists blocks the calling thread, so this checks that it is not being called from within
		// a suspending transaction.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final boolean _result;
			// If no row is present, the result falls back to false. Otherwise the single column is
			// read, with nonzero meaning present.
			if (_cursor.moveToFirst()) {
				final int _tmp;
				_tmp = _cursor.getInt(0);
				_result = _tmp != 0;
			} else {
				_result = false;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// rethrows checked exceptions of the query callable without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
		throw (T) thrown;
	}
}
