package game.model;

/**
 * value holds the count argument; the string argument is not stored.
 */
public class ValueItem {

    public int value;

    public ValueItem(String value, int count) {
        this.value = count;
    }
}
