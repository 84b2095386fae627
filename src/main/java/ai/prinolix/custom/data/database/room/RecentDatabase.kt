/*
 * Room database exposing RecentDao, with a volatile companion slot so threads see the same cached
 * instance.
 */
package ai.prinolix.custom.data.database.room

import app.db.RecentDao
import androidx.room.RoomDatabase

abstract class RecentDatabase: RoomDatabase() {

    abstract fun recentDao(): RecentDao

    companion object {

        /** Cached database instance. */
        @JvmField
        @Volatile
        var instance: RecentDatabase? = null
    }
}
