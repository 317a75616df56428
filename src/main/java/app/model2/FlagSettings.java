package app.model2;

/**
 * Sound, music and vibration toggles, all enabled by default.
 */
public class FlagSettings {

    public boolean soundEnabled = true;
    public boolean musicEnabled = true;
    public boolean vibrationEnabled = true;

}
