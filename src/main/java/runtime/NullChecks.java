/*
 * Throws a NullPointerException naming the parameter when the given value is null.
 */
package runtime;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
