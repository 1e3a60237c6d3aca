/*
 * The starting accumulator of each parse loop: it renders empty, and concatenating onto it returns
 * the first piece itself, keeping that piece's kind.
 */
package codes.writeonce.jetscript;

class InitTemplateResultBuilder extends EmptyTemplateResultBuilder {
    @Override
    public TemplateResultBuilder concat(final TemplateResultBuilder other) {
        return other;
    }

    @Override
    public <V, E extends Throwable> V accept(final Visitor<V, E> visitor) throws E {
        return visitor.visit(this);
    }
}
