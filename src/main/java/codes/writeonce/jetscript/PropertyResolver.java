/*
 * Looks up a property value by name; a null result means undefined.
 */
package codes.writeonce.jetscript;

public interface PropertyResolver {
    String resolve(String name) throws PropertyResolverException;
}
