/*
 * A resolved value that is the empty string; it renders as empty text and gives way to a default
 * only under NOT_EMPTY, the condition that :- selects.
 */
package codes.writeonce.jetscript;

class EmptyTemplateResultBuilder extends LiteralTemplateResultBuilder {
    EmptyTemplateResultBuilder() {
        super("");
    }

    @Override
    public TemplateResultBuilder condition(final Condition condition, final TemplateResultBuilder other) {
        return condition == Condition.NOT_EMPTY ? other : this;
    }

    @Override
    public <V, E extends Throwable> V accept(final Visitor<V, E> visitor) throws E {
        return visitor.visit(this);
    }
}
