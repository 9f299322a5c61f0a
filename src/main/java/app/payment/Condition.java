/*
 * Builds one SQL WHERE fragment with a ? placeholder, and separately the strings to bind to it. A
 * query needs both results, in the same order.
 */
package app.payment;

/**
 * A WHERE condition; its value is bound as a parameter.
 */
public abstract class Condition {

    public abstract String toSql();

    public abstract String[] getArgs();

    public static final class EqualsCondition extends Condition {
        private final Column column;
        private final String operator;
        private final Object value;

        public EqualsCondition(Column column, String operator, Object value) {
            this.column = column;
            this.operator = operator;
            this.value = value;
        }

        @Override
        public String toSql() {
            // Adds no spaces: column amount with operator "=" yields amount=?, and the operator
            // text goes in exactly as given.
            return column.name + operator + "?";
        }

        @Override
        public String[] getArgs() {
            // Gives one argument for the single ?. A null value becomes the string "null", not SQL
            // NULL.
            return new String[]{String.valueOf(value)};
        }
    }
}
