package app.payment;

/**
 * A column of a TableSchema, by name.
 */
public final class Column {
    public final String name;

    public Column(String name) {
        this.name = name;
    }
}
