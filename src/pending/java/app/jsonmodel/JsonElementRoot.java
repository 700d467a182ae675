/*
 * An empty abstract root whose only member is a shared static JsonElementCompanion instance.
 */
package app.jsonmodel;

public abstract class JsonElementRoot {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
