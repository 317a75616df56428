package game.model;

/**
 * Sound, vibration and hints all start enabled.
 */
public class GameFlags {
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public boolean hintsEnabled;

    public GameFlags() {
        this.soundEnabled = true;
        this.vibrationEnabled = true;
        this.hintsEnabled = true;
    }
}
