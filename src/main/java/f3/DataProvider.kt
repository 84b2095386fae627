package f3

/** Loads data for an optional input. */
interface DataProvider<I, O> {
    suspend fun load(input: I?): O
}
