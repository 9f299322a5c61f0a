/*
 * Immutable option for a cashout list row. The one-argument constructor builds the add row with
 * only content set, and the public five-argument one builds a normal row with addItem false;
 * hasPadding is false for every instance.
 */
package app.payment;

public final class OptionItem {
    public final int id;
    public final String name;
    public final String content;
    public final boolean hasPadding;
    public final boolean addItem;
    public final boolean selected;
    public final int drawableResource;

    public OptionItem(String content) {
        // Arguments follow the private constructor's order: the second -1 is drawableResource,
        // then selected and addItem are both true.
        this(-1, null, content, -1, true, true);
    }

    public OptionItem(int id,
                      String name,
                      String content,
                      int drawableResource,
                      boolean selected) {
        this(id, name, content, drawableResource, selected, false);
    }

    private OptionItem(int id,
                       String name,
                       String content,
                       int drawableResource,
                       boolean selected,
                       boolean addItem) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.selected = selected;
        this.addItem = addItem;
        this.hasPadding = false;
        this.drawableResource = drawableResource;
    }

    @Override
    public String toString() {
        return "{" +
                " id: \"" + id + "\"" +
                ", name: \"" + name + "\"" +
                ", content: \"" + content + "\"" +
                ", addItem: " + addItem +
                ", hasPadding: " + hasPadding +
                ", drawableResource: " + drawableResource +
                " }";
    }
}
