package game.model;

/**
 * The one-argument constructor leaves number at 0. The text "__" marks an empty slot.
 */
public class FillItem {

    public String text;
    public int number;

    public FillItem(String text, int number) {
        this.text = text;
        this.number = number;
    }

    public FillItem(String text) {
        this.text = text;
    }
}
