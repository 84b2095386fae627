package app.imaging

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File

/**
 * A DataStore of [T] kept in the file [produceFile] gives.
 */
fun <T> createDataStore(
    serializer: Serializer<T>,
    corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    produceFile: () -> File
): DataStore<T> = DataStoreFactory.create(serializer, corruptionHandler, produceFile = produceFile)
