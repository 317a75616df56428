package game.model;

/**
 * The two-argument constructor leaves extra false. disabled and slot always start as false and 0.
 * extra marks a letter that only pads the pool, slot the answer slot a placed letter fills.
 */
public class OptionItem {
    public String text;
    public boolean selected = false;
    public boolean extra = false;
    public boolean disabled = false;
    public int slot;

    public OptionItem(String text, boolean selected, boolean extra) {
        this.text = text;
        this.selected = selected;
        this.extra = extra;
    }

    public OptionItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
