package game.model;

/**
 * Whether each hint may still be paid for with a video; all start allowed.
 */
public class GameFlags {
    public boolean removeLetterVideoAvailable;
    public boolean revealLetterVideoAvailable;
    public boolean revealAnswerVideoAvailable;

    public GameFlags() {
        this.removeLetterVideoAvailable = true;
        this.revealLetterVideoAvailable = true;
        this.revealAnswerVideoAvailable = true;
    }
}
