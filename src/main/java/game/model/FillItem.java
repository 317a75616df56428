package game.model;

/**
 * letterIndex is the index in answerLetters of the letter placed here; the one-argument
 * constructor leaves it at 0. The text "__" marks an empty slot.
 */
public class FillItem {

    public String text;
    public int letterIndex;

    public FillItem(String text, int letterIndex) {
        this.text = text;
        this.letterIndex = letterIndex;
    }

    public FillItem(String text) {
        this.text = text;
    }
}
