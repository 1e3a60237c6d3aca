/*
 * A property for which the resolver returned null; it renders empty and gives way to a default
 * under either condition, so both - and :- apply.
 */
package codes.writeonce.jetscript;

class UndefinedTemplateResultBuilder extends EmptyTemplateResultBuilder {
    @Override
    public TemplateResultBuilder condition(final Condition condition, final TemplateResultBuilder other) {
        return other;
    }

    @Override
    public <V, E extends Throwable> V accept(final Visitor<V, E> visitor) throws E {
        return visitor.visit(this);
    }
}
