/*
 * Static string joins: the two- and four-string concat use +, the others append to a caller's
 * builder, and join and appendAndBuild just forward to the three-argument concat.
 */
package strings;

/**
 * Joined strings: each method appends its arguments in order.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        // With + a null argument becomes the text "null" instead of failing, so concat("a", null)
        // gives "anull".
        return first + second;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String join(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendAndBuild(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendCommandId(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
