/*
 * Extends an editing session with a suspending call that runs a model chosen by an int type on an
 * ordered map of inputs.
 */
package app.inference;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import session.EditingSession;

public interface ModelRunner extends EditingSession {

    Object runModel(int type, LinkedHashMap inputs, boolean flag, Continuation continuation);
}
