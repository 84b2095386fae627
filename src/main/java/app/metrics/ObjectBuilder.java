/*
 * Builder whose one declared field is an empty mutable list created with it.
 */
package app.metrics;

public final class ObjectBuilder extends Message.Builder<Object, ObjectBuilder> {

    public final MutableList unknownFieldsBuilder = Internal.newMutableList();
}
