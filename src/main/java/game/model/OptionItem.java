package game.model;

/**
 * The two-argument constructor leaves highlighted false. disabled and value always start as false
 * and 0.
 */
public class OptionItem {
    public String text;
    public boolean selected = false;
    public boolean highlighted = false;
    public boolean disabled = false;
    public int value;

    public OptionItem(String text, boolean selected, boolean highlighted) {
        this.text = text;
        this.selected = selected;
        this.highlighted = highlighted;
    }

    public OptionItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
