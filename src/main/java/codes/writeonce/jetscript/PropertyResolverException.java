/*
 * Signals a failed lookup; the parser passes it to the caller unwrapped.
 */
package codes.writeonce.jetscript;

public class PropertyResolverException extends Exception {
    public PropertyResolverException(final String message) {
        super(message);
    }
}
