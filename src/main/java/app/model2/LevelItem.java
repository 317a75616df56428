/*
 * One progress row: its level number, visibility flag and category id.
 */
package app.model2;

public class LevelItem {
    public int level;
    public int visible;
    public int categoryId;
}
