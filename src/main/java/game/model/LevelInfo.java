/*
 * One level row: its number, its category id and the visible flag.
 */
package game.model;

public class LevelInfo {
    public int level;
    public int visible;
    public int categoryId;
}
