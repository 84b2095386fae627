package app.data

/**
 * Loads a list or value of type O for an optional input I, e.g. a JSON asset read into its data
 * classes.
 */
interface DataProvider<I, O> {
    suspend fun load(input: I?): O
}
