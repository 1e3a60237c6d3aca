/*
 * Maps one string to another, as for case conversion of a value.
 */
package codes.writeonce.jetscript;

interface StringConverter {
    String convert(String value);
}
