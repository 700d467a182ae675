/*
 * The base for elements whose text form is their content. toString() returns whatever the
 * subclass's contentString() gives.
 */
package app.jsonmodel;

public abstract class JsonElementBase extends JsonElementRoot {
    public static final BaseJsonCompanion Companion = new BaseJsonCompanion();

    public abstract String contentString();

    @Override
    public String toString() {
        return contentString();
    }
}
