package codes.writeonce.jetscript;

import java.util.regex.Pattern;

/**
 * A mutable object that keeps track of template substitutions and constructs TemplateResult objects.
 */
interface TemplateResultBuilder {

    /**
     * Joins this template result with another.
     * @param other Another template result to join with this one.
     * @return    The combined result: this followed by other.
     * @throws TemplateEvaluationException
     */
    TemplateResultBuilder concat( TemplateResultBuilder other )
            throws TemplateEvaluationException;

    /**
     * Applies a conditional choice between TemplateResults.
     * @param condition    The condition that determines which TemplateResult should be chosen.
     * @param other        The TemplateResult that should be chosen if the condition is not satisfied.
     * @return             A combined TemplateResult that chooses either this or other depending on condition.
     * @throws TemplateEvaluationException
     */
    TemplateResultBuilder condition( Condition condition, TemplateResultBuilder other )
            throws TemplateEvaluationException;

    /**
     * Applies a StringConverter to this TemplateResult to obtain a new string value
     * @param range     The position of the conversion strategy that is appplied to convert or apply a transform
     *                  to this value
     * @param converter The StringConverter to apply to this template result
     * @return The resulting TemplateResult
     * @throws TemplateEvaluationException
     */
    TemplateResultBuilder conversion( TextPosition range, StringConverter converter )
            throws TemplateEvaluationException;

    /**
     * <p>Applies a String.replaceAll function to this TemplateResult. Refer to the documentation of String.replaceAll
     * for the detailed description of the parameters.</p>
     * @param range       The position of the substitution to be replaceAll() in a text.
     * @param regex       The compiled regular expression.
     * @param replacement The replacement pattern. Refer to the documentation of String.replaceAll() for details.
     * @throws TemplateEvaluationException
     */
    TemplateResultBuilder replaceAll( TextPosition range, Pattern regex, TemplateResult replacement )
            throws TemplateEvaluationException;

    /**
     * <p>Applies a String.replaceFirst function to this TemplateResult. Refer to the documentation of
     * String.replaceFirst for the detailed description of the parameters.</p>
     * @param range       The position of the substitution to be replaceFirst() in a text.
     * @param regex       The compiled regular expression.
     * @param replacement The replacement pattern. Refer to the documentation of String.replaceFirst() for details.
     * @throws TemplateEvaluationException
     */
    TemplateResultBuilder replaceFirst( TextPosition range, Pattern regex, TemplateResult replacement )
            throws TemplateEvaluationException;

    /**
     * Builds the TemplateResult from the accumulated substitutions and data.
     * @return the resulting TemplateResult.
     */
    TemplateResult build() throws TemplateEvaluationException;

    /**
     * <p>Implements the visitor pattern on TemplateResultBuilder objects.  The role of this method is to apply a
     * TemplateResultBuilder.Visitor object depending on the type of this instance to enable type-safe processing of
     * TemplateResultBuilder objects.</p>
     * <p>Note that if TemplateResultBuilder.Visitor is parameterized for a checked exception E, then only checked
     * exceptions that are compatible with this one can be thrown when callng TemplateResultBuilder.accept and the
     * relevant Visitor method.</p>
     * @param visitor A visitor that will process 'this'
     * @param <V>     The return type of the Visitor method that will be applied to this TemplateResultBuilder.
     * @param <E>     The type of the checked exception that may be thrown by this method and the relevant Visitor.
     * @return        The result of applying the Visitor method to this TemplateResultBuilder.
     */
    <V, E extends Throwable> V accept( Visitor<V, E> visitor ) throws E;

    /**
     * A type-safe visitor of TemplateResultBuilder objects.
     * @param <V>    The return type of the Visitor method that will be applied to a TemplateResultBuilder.
     * @param <E>    The type of the checked exception that may be thrown by Visitor methods.
     */
    interface Visitor<V, E extends Throwable> {

        /**
         * Overloads are chosen at compile time from the argument's static type, so each concrete
         * builder's accept must pass itself typed as its own class. Passing a plain
         * TemplateResultBuilder would not compile, since no overload takes that type.
         */
        V visit(InitTemplateResultBuilder builder) throws E;

        V visit(UndefinedTemplateResultBuilder builder) throws E;

        /**
         * Adding a new builder kind means adding an overload here. Every Visitor implementation
         * must then handle it, because a class that leaves an abstract interface method
         * unimplemented fails to compile.
         */
        V visit(EmptyTemplateResultBuilder builder) throws E;

        V visit(LiteralTemplateResultBuilder builder) throws E;

        /**
         * All overloads share the same V and E. A single visitor therefore returns one result type
         * for every builder kind, and can throw only E or unchecked exceptions from any branch.
         */
        V visit(MultiTemplateResultBuilder builder) throws E;

        /**
         * accept rethrows whatever the chosen overload throws as E. Callers handle one exception
         * type no matter which builder kind is visited.
         */
        V visit(SingleValueTemplateResultBuilder builder) throws E;
    }
}
