package app.model2;

/**
 * Text label with an int; the one-argument constructor leaves value at 0.
 */
public class LabelItem {
    public String label;
    public int value;

    public LabelItem(String s) {
        this.label = s;
    }

    public LabelItem(String s, int n) {
        this.label = s;
        this.value = n;
    }
}
