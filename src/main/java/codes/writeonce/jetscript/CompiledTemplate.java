/*
 * Exposes the final rendered text of a template once evaluation has finished.
 */
package codes.writeonce.jetscript;

public interface CompiledTemplate {
    String getValue();
}
