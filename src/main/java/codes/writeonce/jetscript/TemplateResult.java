/*
 * Holds the finished string that a builder produces and that callers read.
 */
package codes.writeonce.jetscript;

class TemplateResult implements CompiledTemplate {
    private final String value;

    TemplateResult(final String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
