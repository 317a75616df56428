/*
 * Groups four strings, word, image, showText and question, with no behavior.
 */
package game.model;

public class WordEntry {
    public String word;
    public String image;
    public String showText;
    public String question;
}
