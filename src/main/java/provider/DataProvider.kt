package provider

/**
 * Loads a result of type [R] from parameters of type [P], such as a bundled asset list.
 */
interface DataProvider<P, R> {
    suspend fun load(data: P): R
}
