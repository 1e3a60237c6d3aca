/*
 * Turns template source into rendered text using a property resolver.
 */
package codes.writeonce.jetscript;

public interface TemplateParser {
    CompiledTemplate parseTemplate(PropertyResolver resolver, CharSequence source)
            throws TemplateEvaluationException, PropertyResolverException;
}
