/*
 * Evaluates a shell-like template in one pass, resolving properties as it reads instead of
 * building a tree first. parseTemplate stores the resolver and source, then parse walks the pieces
 * with the PIECE regex and folds them into a builder. Each ${ hands off to substitution, which
 * reads an optional operator; for defaults and replacements it calls parse again in word mode to
 * read up to the closing brace. The fields are shared by these recursive calls, and offset is the
 * single read position that all of them advance.
 */
package codes.writeonce.jetscript;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

class StatefulBashlikeTemplateParser {
    /**
     * Three alternatives: $ with a name of word characters only, ${ with a dotted name, or literal
     * text where an optional backslash escapes the next character and the run stops before the
     * next backslash, $ or }; for example $a.b reads the name a followed by the literal .b.
     */
    private static final Pattern PIECE = Pattern.compile("(?s)\\$(\\w+)|\\$\\{([\\w.]+)|\\\\?(.[^\\\\$}]*)");

    private PropertyResolver resolver;
    private String source;
    private int offset;

    TemplateResult parseTemplate(final PropertyResolver resolver, final CharSequence source)
            throws TemplateEvaluationException, PropertyResolverException {
        this.resolver = resolver;
        this.source = source.toString();
        return parse(false).build();
    }

    private TemplateResultBuilder parse(final boolean word)
            throws TemplateEvaluationException, PropertyResolverException {
        TemplateResultBuilder result = new InitTemplateResultBuilder();
        final Matcher matcher = PIECE.matcher(source);
        // In word mode an unescaped } ends the word and is left for the caller to check and
        // consume; at top level a } is ordinary text.
        while (offset < source.length() && !(word && source.charAt(offset) == '}')) {
            // The third alternative matches any single character, so a match always starts exactly
            // at offset and every pass advances it.
            matcher.find(offset);
            offset = matcher.end();
            // Group 3 is set only for text; a $name piece resolves directly, while ${ goes to
            // substitution along with the position of its $ for error ranges.
            result = result.concat(matcher.group(3) != null ? new LiteralTemplateResultBuilder(matcher.group(3))
                    : matcher.group(1) != null ? value(matcher.group(1)) : substitution(matcher.start(), matcher.group(2)));
        }
        return result;
    }

    private TemplateResultBuilder value(final String name) throws PropertyResolverException {
        final String value = resolver.resolve(name);
        // Null from the resolver becomes undefined and an empty string becomes empty, so - and :-
        // can tell them apart.
        return value == null ? new UndefinedTemplateResultBuilder()
                : value.isEmpty() ? new EmptyTemplateResultBuilder() : new SingleValueTemplateResultBuilder(value);
    }

    private TemplateResultBuilder substitution(final int start, final String name)
            throws TemplateEvaluationException, PropertyResolverException {
        TemplateResultBuilder result = value(name);
        // at marks where the operator starts, because offset already points just past the name.
        final int at = offset;
        if (source.startsWith("^^", at) || source.startsWith(",,", at)) {
            offset += 2;
            result = result.conversion(new TextPosition(at, offset),
                    source.charAt(at) == '^' ? String::toUpperCase : String::toLowerCase);
        } else if (source.startsWith("-", at) || source.startsWith(":-", at)) {
            // Both - and :- end at their first dash, so offset lands after it; parse(true) runs
            // before condition is called, so the default is always read and its properties
            // resolved even when the value is kept.
            offset = source.indexOf('-', at) + 1;
            result = result.condition(source.charAt(at) == ':' ? Condition.NOT_EMPTY : Condition.DEFINED, parse(true));
        } else if (source.startsWith("/", at)) {
            final boolean all = source.startsWith("//", at);
            offset += all ? 2 : 1;
            // The regex is the raw text up to the next /, with no escape handling, so it cannot
            // contain a slash; for ${a.b/x} the search fails and the error spans 5..8, from the
            // operator to the end of the source.
            final int end = source.indexOf('/', offset);
            if (end < 0) {
                throw new TemplateEvaluationException(new TextPosition(at, source.length()), "Missing /");
            }
            final Pattern regex;
            try {
                regex = Pattern.compile(source.substring(offset, end));
            } catch (PatternSyntaxException e) {
                throw new TemplateEvaluationException(new TextPosition(offset, end), e.getDescription());
            }
            offset = end + 1;
            // The replacement is a word read up to }, so it may contain substitutions, and an
            // escaped $ reaches Matcher as group syntax: in ${a.b//n{1}/\$0$e-} it becomes $0- and
            // Ann becomes An-n-.
            final TemplateResult replacement = parse(true).build();
            final TextPosition range = new TextPosition(at, offset);
            result = all ? result.replaceAll(range, regex, replacement) : result.replaceFirst(range, regex, replacement);
        }
        // Every form, including a bare ${name}, must end at }; for x${a.b?} the range is 1..6,
        // from the $ to the unexpected character.
        if (!source.startsWith("}", offset)) {
            throw new TemplateEvaluationException(new TextPosition(start, offset), "Missing }");
        }
        offset++;
        return result;
    }
}
