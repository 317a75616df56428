package app.model2;

/**
 * Text fields for one word: the word itself, a hint, an example and a translation.
 */
public class WordInfo {

    public String word;
    public String hint;
    public String example;
    public String translation;
}
