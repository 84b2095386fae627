package network.search

/**
 * Source of image-search results (the Google image page read by [RemoteDataSourceImpl]).
 */
interface SearchRepository
