/*
 * Holds a level name as a string, its number and a progress value.
 */
package game.model.entries;

public class ProgressRecord {
    public String level;
    public int levelNo;
    public int progress;
}
