package storage

import storagebase.EditorHomeBindingBase

/**
 * Calls prepare on the given manager once, during construction.
 */
internal class EmptyItemsHolder(storageManager: EditorHomeBindingBase) : EditingSession {

    // Define a property to hold an empty list
    val items: Iterable<Any> =
        emptyList()

    init {
        storageManager.prepare()
    }
}
