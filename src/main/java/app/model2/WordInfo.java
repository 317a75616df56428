package app.model2;

/**
 * One row of word_table: the word, its image file, its showText flag and its question.
 */
public class WordInfo {

    public String word;
    public String image;
    public String showText;
    public String question;
}
