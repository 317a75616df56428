package app.model2;

/**
 * Whether each hint may still be paid for with a video, all allowed by default.
 */
public class FlagSettings {

    public boolean answerVideoAvailable = true;
    public boolean lettersVideoAvailable = true;
    public boolean shakeVideoAvailable = true;

}
