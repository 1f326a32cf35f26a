/*
 * Abstract predicate over Candidate values; matches may throw any exception to its caller.
 */
package rules.engine.core.base.filter;

public abstract class Filter {

    public abstract boolean matches(rules.engine.core.base.model.Candidate value) throws Exception;
}
