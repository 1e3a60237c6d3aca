/*
 * A literal made by joining two builders: both are built in the constructor and their strings
 * concatenated, so later operations see one plain text.
 */
package codes.writeonce.jetscript;

class MultiTemplateResultBuilder extends LiteralTemplateResultBuilder {
    MultiTemplateResultBuilder(final TemplateResultBuilder first, final TemplateResultBuilder second)
            throws TemplateEvaluationException {
        super(first.build().getValue() + second.build().getValue());
    }

    @Override
    public <V, E extends Throwable> V accept(final Visitor<V, E> visitor) throws E {
        return visitor.visit(this);
    }
}
