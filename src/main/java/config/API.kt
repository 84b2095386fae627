package config

/**
 * Base URLs of the remote services. SERVER_URL is the asset file server that pattern and
 * gradient backgrounds are downloaded from (the same host as app.remote.ApiClient): the setting
 * Secrets.filesUrl, read on each use.
 */
enum class API {
    SERVER_URL;

    val value: String get() = app.secrets.Secrets.filesUrl
}
