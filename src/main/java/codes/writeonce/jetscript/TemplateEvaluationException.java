/*
 * Reports a template error with its source range appended, as in "Missing } at 1..6".
 */
package codes.writeonce.jetscript;

public class TemplateEvaluationException extends Exception {
    TemplateEvaluationException(final TextPosition position, final String message) {
        super(message + " at " + position);
    }
}
