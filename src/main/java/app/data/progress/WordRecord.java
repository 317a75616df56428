package app.data.progress;

/**
 * Plain holder for a word's text, a count and its category.
 */
public class WordRecord {

    public int count;
    public String text;
    public int categoryId;
}
