/*
 * Wraps one Condition, which is set once in the constructor.
 */
package app.payment;

public final class WhereClause {
    public final Condition condition;

    public WhereClause(Condition condition) {
        this.condition = condition;
    }
}
