/*
 * Names six kinds of edit action, including None and Custom.
 */
package action;

public enum EditAction {
	Apply,
    InflateOptions,
    ShowFeature,
    Remove,
	None,
	Custom;
}
