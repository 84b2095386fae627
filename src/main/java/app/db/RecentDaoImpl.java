package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.u5_2;

import dz.a0_2;
import dz.c2_2;
import dz.e_2;
import dz.f1_2;
import dz.j_2;

import ew.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.recent.RecentEntity;

import nf.b0_2;
import nf.h_2;
import nf.i_2;
import nf.w_2;
import nf.y_2;

/**
 * Writes run through insert and update callables with a continuation. Reads map cursor columns by
 * name.
 */
@SuppressWarnings({"all", "unchecked", "unused", "cast"})
public final class RecentDaoImpl implements RecentDao {
	public final w_2 __db;

	public final RecentInsertAdapter __insertionAdapterOfRecentEntity;

	public final RecentUpdateAdapter __updateAdapterOfRecentEntity;

	public RecentDaoImpl(final w_2 __db) {
		this.__db = __db;
		this.__insertionAdapterOfRecentEntity = new RecentInsertAdapter(__db);
		this.__updateAdapterOfRecentEntity = new RecentUpdateAdapter(__db);
		new AtomicBoolean(false);
	}

	@Override
	public Object update(final RecentEntity recent,
			final DaoContinuation continuation) {
		return androidx.databinding.a_2.d(__db, new UpdateCallable(this, recent), continuation);
	}

	@Override
	public Object insert(final RecentEntity recent,
			final DaoContinuation continuation) {
		return androidx.databinding.a_2.d(__db, new InsertCallable(this, recent), continuation);
	}

	@Override
	public Object getRecent(final String sourceType, final String featureIdentifier,
			final d_2<? super List<RecentEntity>> continuation) {
		// Newest first. A null argument binds SQL NULL, and "= NULL" never matches, so such a
		// query returns no rows.
		final String _sql = "SELECT * FROM recent_table where source_type = ? and feature_identifier = ? ORDER BY time_stamp DESC";
		final y_2 _statement = y_2.b(2, _sql);
		int _argIndex = 1;
		if (sourceType == null) {
			_statement.m0(_argIndex);
		} else {
			_statement.W(_argIndex, sourceType);
		}
		_argIndex = 2;
		if (featureIdentifier == null) {
			_statement.m0(_argIndex);
		} else {
			_statement.W(_argIndex, featureIdentifier);
		}
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		final Callable<List<RecentEntity>> _callable = new Callable<List<RecentEntity>>() {
			@Override
			public List<RecentEntity> call() throws Exception {
				final Cursor _cursor = __db.m(_statement);
				try {
					// Columns are looked up by name, so the column order of SELECT * does not
					// matter.
					final int _cursorIndexOfIndex = pf.b_2.a(_cursor, "idx");
					final int _cursorIndexOfSourceType = pf.b_2.a(_cursor, "source_type");
					final int _cursorIndexOfFeatureIdentifier = pf.b_2.a(_cursor, "feature_identifier");
					final int _cursorIndexOfThumb = pf.b_2.a(_cursor, "thumb");
					final int _cursorIndexOfImage = pf.b_2.a(_cursor, "image");
					final int _cursorIndexOfPremium = pf.b_2.a(_cursor, "is_premium");
					final int _cursorIndexOfTimeStamp = pf.b_2.a(_cursor, "time_stamp");
					final List<RecentEntity> _result = new ArrayList<RecentEntity>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final RecentEntity _item;
						final String _tmpIndex;
						// Nullable text columns map to null instead of failing.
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
						// is_premium is stored as an integer; any nonzero value reads as true.
						_tmp = _cursor.getInt(_cursorIndexOfPremium);
						_tmpPremium = _tmp != 0;
						final long _tmpTimeStamp;
						_tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
						_item = new RecentEntity(_tmpIndex, _tmpSourceType, _tmpFeatureIdentifier, _tmpThumb, _tmpImage, _tmpPremium, _tmpTimeStamp);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					// Both run even if reading a row throws.
					_statement.h();
				}
			}
		};
		try {
			final Object _queryResult;
			// runs the query inline in the first case, otherwise as a cancellable background job
			if (__db.l() && __db.i()) {
				_queryResult = _callable.call();
			} else {
				final b0_2 _transactionElement = continuation.getContext().get(b0_2.b);
				final a0_2 _dispatcher = u5_2.p(__db);
				final j_2<Object> _cancellable = new j_2<>(1, androidx.browser.customtabs.b_2.x(continuation));
				_cancellable.s();
				final c2_2 _job = e_2.b(f1_2.b, _dispatcher, 0, new i_2(_callable, _cancellable, null), 2);
				_cancellable.u(new h_2(_cancellationSignal, _job));
				_queryResult = _cancellable.r();
			}
			return _queryResult;
		} catch (Throwable thrown) {
			// Rethrows the original throwable unwrapped, including checked exceptions from call().
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean exists(final String index, final String sourceType,
			final String featureIdentifier) {
		// EXISTS yields one row holding 0 or 1. As with getRecent, a null argument never matches,
		// so the result is false.
		final String _sql = "SELECT EXISTS (SELECT 1 FROM recent_table WHERE idx = ? AND source_type = ? AND feature_identifier = ?)";
		final y_2 _statement = y_2.b(3, _sql);
		int _argIndex = 1;
		if (index == null) {
			_statement.m0(_argIndex);
		} else {
			_statement.W(_argIndex, index);
		}
		_argIndex = 2;
		if (sourceType == null) {
			_statement.m0(_argIndex);
		} else {
			_statement.W(_argIndex, sourceType);
		}
		_argIndex = 3;
		if (featureIdentifier == null) {
			_statement.m0(_argIndex);
		} else {
			_statement.W(_argIndex,featureIdentifier);
		}
		__db.b();
		final Cursor _cursor = __db.m(_statement);
		try {
			final boolean _result;
			if (_cursor.moveToFirst()) {
				final int _tmp;
				_tmp = _cursor.getInt(0);
				_result = _tmp != 0;
			} else {
				// Reached only if the cursor has no row.
				_result = false;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.h();
		}
	}

	// rethrows checked exceptions of the query callable without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so any Throwable passes through as it is.
		throw (T) thrown;
	}
}
