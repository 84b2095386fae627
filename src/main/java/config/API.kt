package config

/**
 * Base URLs of the remote services. SERVER_URL is the asset file server that pattern and
 * gradient backgrounds are downloaded from (the same host as app.remote.ApiClient).
 */
enum class API(val value: String) {
    SERVER_URL(System.getProperty("pictro.files.url", "http://127.0.0.1:8084"))
}
