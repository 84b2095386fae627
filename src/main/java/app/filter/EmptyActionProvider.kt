package app.filter

/** A mute [NoValueFun] which does nothing. */
val EmptyActionProvider: NoValueFun = {}
