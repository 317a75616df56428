package game.model;

/**
 * Whether each hint may still be paid for with a video; all start allowed.
 */
public class GameFlags {
    public boolean levelOneAvailable;
    public boolean levelTwoAvailable;
    public boolean levelThreeAvailable;

    public GameFlags() {
        this.levelOneAvailable = true;
        this.levelTwoAvailable = true;
        this.levelThreeAvailable = true;
    }
}
