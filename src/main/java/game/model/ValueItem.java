package game.model;

/**
 * letterIndex is the letter's index in answerLetters; the text is not stored.
 */
public class ValueItem {

    public int letterIndex;

    public ValueItem(String text, int letterIndex) {
        this.letterIndex = letterIndex;
    }
}
