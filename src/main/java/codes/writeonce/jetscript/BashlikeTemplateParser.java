/*
 * Parses templates by delegating each call to a fresh StatefulBashlikeTemplateParser, so parsing
 * state never outlives one call.
 */
package codes.writeonce.jetscript;

public class BashlikeTemplateParser implements TemplateParser {
    @Override
    public CompiledTemplate parseTemplate(final PropertyResolver resolver, final CharSequence source)
            throws TemplateEvaluationException, PropertyResolverException {
        // The delegate's compiled template and any exceptions it throws pass through unchanged.
        return new StatefulBashlikeTemplateParser().parseTemplate(resolver, source);
    }
}
