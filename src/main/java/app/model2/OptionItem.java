/*
 * State of one letter tile: its text and whether it is selected, hinted or disabled. Neither
 * constructor sets index, and disabled always starts false.
 */
package app.model2;

public class OptionItem {
    public boolean disabled = false;
    public boolean hinted = false;
    public boolean selected = false;
    public String text;
    public int index;

    public OptionItem(String text, boolean selected, boolean hinted) {
        super();
        this.text = text;
        this.selected = selected;
        this.hinted = hinted;
    }
    public OptionItem(String text, boolean selected) {
        super();
        this.text = text;
        this.selected = selected;
    }
}
