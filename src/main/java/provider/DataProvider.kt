package provider

/**
 * Loads data of type [O] for an input of type [I] (an id, a category, or nothing).
 */
interface DataProvider<I, O> {
    suspend fun load(input: I): O
}
