package game.model;

/**
 * Plain word record; every field starts null.
 */
public class WordEntry {
    public String word;
    public String translation;
    public String hint;
    public String example;
}
