/*
 * Holds already-evaluated text and applies template operations to it, each one returning a new
 * builder rather than changing this one. Subclasses mark where the text came from, which changes
 * only how defaults apply and which visitor overload runs. Replacements call the JDK regex Matcher
 * directly, so the replacement string follows Matcher syntax, where $0 and $1 name groups.
 */
package codes.writeonce.jetscript;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LiteralTemplateResultBuilder implements TemplateResultBuilder {
    private final String text;

    LiteralTemplateResultBuilder(final String text) {
        this.text = text;
    }

    @Override
    public TemplateResultBuilder concat(final TemplateResultBuilder other) throws TemplateEvaluationException {
        // Joins eagerly: both sides are rendered to one string at once, so the result is plain
        // text and no longer counts as empty or undefined.
        return new MultiTemplateResultBuilder(this, other);
    }

    @Override
    public TemplateResultBuilder condition(final Condition condition, final TemplateResultBuilder other) {
        // Plain text is kept under either condition, so the default is dropped; only the empty and
        // undefined subclasses give way to it.
        return this;
    }

    @Override
    public TemplateResultBuilder conversion(final TextPosition range, final StringConverter converter) {
        return new LiteralTemplateResultBuilder(converter.convert(text));
    }

    @Override
    public TemplateResultBuilder replaceAll(final TextPosition range, final Pattern regex,
            final TemplateResult replacement) throws TemplateEvaluationException {
        return replace(range, regex, replacement, true);
    }

    @Override
    public TemplateResultBuilder replaceFirst(final TextPosition range, final Pattern regex,
            final TemplateResult replacement) throws TemplateEvaluationException {
        return replace(range, regex, replacement, false);
    }

    private TemplateResultBuilder replace(final TextPosition range, final Pattern regex,
            final TemplateResult replacement, final boolean all) throws TemplateEvaluationException {
        final Matcher matcher = regex.matcher(text);
        // Matcher reports a bad replacement through these exceptions, for example "No group 1"
        // when the replacement names a group the regex lacks; they are rethrown with the
        // operator's range.
        try {
            return new LiteralTemplateResultBuilder(all ? matcher.replaceAll(replacement.getValue())
                    : matcher.replaceFirst(replacement.getValue()));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            throw new TemplateEvaluationException(range, e.getMessage());
        }
    }

    @Override
    public TemplateResult build() {
        return new TemplateResult(text);
    }

    @Override
    public <V, E extends Throwable> V accept(final Visitor<V, E> visitor) throws E {
        return visitor.visit(this);
    }
}
