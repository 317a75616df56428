package app.model;

/**
 * One fact: its name, description and image URL, public and mutable with no initialiser, so each
 * starts as null.
 */
public class StringTriple {
    public String name;
    public String description;
    public String imageUrl;
}
