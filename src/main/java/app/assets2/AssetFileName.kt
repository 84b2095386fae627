/*
 * Provides the asset file name, read from Secrets on each call.
 */
package app.assets2

import app.secrets.Secrets

internal val AssetFileName: () -> String = { Secrets.filterFileName }
