/*
 * Holds a resolved non-empty property value; it behaves as a plain literal and differs only in the
 * visitor overload it dispatches to.
 */
package codes.writeonce.jetscript;

class SingleValueTemplateResultBuilder extends LiteralTemplateResultBuilder {
    SingleValueTemplateResultBuilder(final String value) {
        super(value);
    }

    @Override
    public <V, E extends Throwable> V accept(final Visitor<V, E> visitor) throws E {
        return visitor.visit(this);
    }
}
