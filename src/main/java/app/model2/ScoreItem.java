/*
 * Holds one score; the constructor's string argument is not stored.
 */
package app.model2;

public class ScoreItem {
    public int score;

    public ScoreItem(String s, int score) {
        this.score = score;
    }
}
