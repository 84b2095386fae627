/*
 * Builds and opens the SQLite database behind RecentDatabase, which holds one table, recent_table,
 * and hands out one shared RecentDaoImpl. createOpenHelper wraps a RoomOpenHelper delegate whose
 * hooks create or drop the table and check the stored columns against the expected schema. On
 * open, the delegate stores the handle and starts invalidation tracking before it runs the
 * registered callbacks. The invalidation tracker watches only recent_table, so observers of that
 * table learn of writes. clearAllTables empties the table in a transaction, and recentDao creates
 * the DAO once under a lock.
 */
package ai.prinolix.custom.data.database.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.RecentDao;
import app.db.RecentDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RecentDatabase_Impl extends RecentDatabase {

    /**
     * Volatile, so the unlocked read in recentDao sees a fully built instance that another thread
     * published.
     */
    public volatile RecentDaoImpl _recentDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so both maps stay empty and the tracker names only
        // recent_table.
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "recent_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 4 is the schema version; the two strings after the delegate are the
        // expected identity hash and a legacy hash, which RoomOpenHelper compares with
        // room_master_table to notice a schema change.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The primary key spans idx, source_type and feature_identifier, so two rows clash
                // only when all three match; every other column is also NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_table` (`idx` TEXT NOT NULL, `source_type` TEXT NOT NULL, `feature_identifier` TEXT NOT NULL, `thumb` TEXT NOT NULL, `image` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`idx`, `source_type`, `feature_identifier`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity so that a later open can tell whether the
                // stored schema matches this code.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0422565147bf4baaceffd872ba979dca')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only recent_table is dropped here; room_master_table is left in place.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `recent_table`");
                RecentDatabase_Impl database = RecentDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // only a null check on each registered callback
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                RecentDatabase_Impl database = RecentDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // only a null check on each registered callback
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle is stored before tracking starts and callbacks run, so anything they
                // trigger through this database object finds it open.
                RecentDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Without this, observers of recent_table would not be told when its rows change.
                RecentDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = RecentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecentDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The schema has no FTS tables, so this only removes leftover FTS sync triggers,
                // if there are any.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The key columns get primary-key positions 1 to 3 in declared order and the rest
                // get 0; the last argument marks each column as created from the entity.
                HashMap hashMap = new HashMap(7);
                hashMap.put("idx", new TableInfo.Column("idx", "TEXT", true, 1, null, 1));
                hashMap.put("source_type", new TableInfo.Column("source_type", "TEXT", true, 2, null, 1));
                hashMap.put("feature_identifier", new TableInfo.Column("feature_identifier", "TEXT", true, 3, null, 1));
                hashMap.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
                hashMap.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so both sets are empty.
                TableInfo tableInfo = new TableInfo("recent_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "recent_table");
                // Any difference in column name, type, nullability or key position fails
                // validation, and the message prints the expected and found tables side by side.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "recent_table(ai.prinolix.custom.data.database.entity.RecentEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "0422565147bf4baaceffd872ba979dca", "219e21effb419802e169b65861d8e730");
        // A null context cannot build the helper configuration, so the method fails early with an
        // exception.
        Context context = databaseConfiguration.context;
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(openHelper).build();
            return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        // The base-class check rejects calls made on the main thread, since the delete blocks on
        // disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in a transaction so that either all rows go or none do; if
            // setTransactionSuccessful is never reached, endTransaction in the finally block rolls
            // it back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `recent_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so the spec map is ignored and an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The empty list records that RecentDao needs no type converters.
        hashMap.put(RecentDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RecentDao recentDao() {
        RecentDaoImpl recentDaoImpl;
        // Double-checked locking: once the DAO exists, this fast path skips the lock, and the
        // second check inside the lock stops two threads from both creating one.
        if (this._recentDao != null) {
            return this._recentDao;
        }
        synchronized (this) {
            if (this._recentDao == null) {
                this._recentDao = new RecentDaoImpl(this);
            }
            // Reading inside the lock returns the stored instance, whichever thread built it.
            recentDaoImpl = this._recentDao;
        }
        return recentDaoImpl;
    }
}
