package app.session

import android.content.Context
import app.editing.session.EditingSession

/**
 * Keeps what the premium screens need of the current editing session.
 */
class SessionStore(private val context: Context, private val editingSession: EditingSession)
