/*
 * Checks rendering end to end against a fixed map where a.b is Ann and e is empty, and every other
 * name is undefined. Evaluation errors come back as their messages, so the expected ranges can be
 * compared as strings.
 */
package codes.writeonce.jetscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class BashlikeTemplateParserTest {
    private String render(final String source) throws Exception {
        final Map<String, String> properties = new HashMap<>();
        properties.put("a.b", "Ann");
        properties.put("e", "");
        try {
            // Map get returns null for absent names, which the parser treats as undefined.
            return new BashlikeTemplateParser().parseTemplate(properties::get, source).getValue();
        } catch (TemplateEvaluationException e) {
            return e.getMessage();
        }
    }

    @Test
    public void substitution() throws Exception {
        // The undefined $none renders empty, a backslash escapes the next character, and a
        // top-level } or trailing $ stays literal.
        assertEquals("Ann. $e\\ } $", render("${a.b}$e$none. \\$e\\\\ } $"));
    }

    @Test
    public void defaults() throws Exception {
        // e is empty, so - keeps it while :- takes the default, whose escaped } stays in the text.
        assertEquals("|Ann}|y|Ann", render("${e-x}|${e:-${a.b}\\}}|${none-y}|${a.b:-z}"));
    }

    @Test
    public void conversion() throws Exception {
        assertEquals("ANNann", render("${a.b^^}${a.b,,}"));
    }

    @Test
    public void replacement() throws Exception {
        // A single slash replaces only the first n, giving ANn.
        assertEquals("ANn|An-n-", render("${a.b/n/N}|${a.b//n{1}/\\$0$e-}"));
    }

    @Test
    public void errors() throws Exception {
        assertEquals("Missing } at 1..6", render("x${a.b?}"));
        assertEquals("Missing / at 5..8", render("${a.b/x}"));
        assertEquals("Unclosed group at 6..7", render("${a.b/(/}"));
        // Matcher rejects $1 because the regex has no group; the range ends at the closing brace,
        // giving 5..11.
        assertEquals("No group 1 at 5..11", render("${a.b/A/\\$1}"));
        final PropertyResolverException thrown = new PropertyResolverException("down");
        try {
            // The resolver's own exception must reach the caller as the same instance, not
            // wrapped.
            new BashlikeTemplateParser().parseTemplate(name -> {
                throw thrown;
            }, "$x");
            fail();
        } catch (PropertyResolverException e) {
            assertSame(thrown, e);
        }
    }
}
