/*
 * A singleton element whose content string is the literal text null. Through JsonElementBase, its
 * toString() also yields null.
 */
package app.jsonmodel;

public final class JsonNullLiteral extends JsonElementBase {
    public static final JsonNullLiteral INSTANCE = new JsonNullLiteral();
    public static final d7.g lazySerializer = d7.a_2.c(m_2.g_3);

    @Override
    public final String contentString() {
        return "null";
    }

    /**
     * Calls getValue() on the static holder each time and casts the result to w7.a_2.
     */
    public final w7.a_2 serializer() {
        return (w7.a_2) lazySerializer.getValue();
    }
}
