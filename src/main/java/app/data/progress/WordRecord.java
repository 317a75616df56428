package app.data.progress;

/**
 * One slice of the lucky wheel: its label, its icon's drawable id and its colour.
 */
public class WordRecord {

    public int icon;
    public String text;
    public int color;
}
