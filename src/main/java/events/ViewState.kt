package events

/**
 * Marks the screen object a layout binds as its `fragment` variable (the gallery binds its
 * fragment through it); it adds no members.
 */
interface ViewState
