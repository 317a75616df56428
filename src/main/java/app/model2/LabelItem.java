/*
 * Pairs a text label with an int value; the one-argument constructor leaves value at 0.
 */
package app.model2;

public class LabelItem {
    public String label;
    public int value;

    public LabelItem(String label) {
        this.label = label;
    }

    public LabelItem(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
