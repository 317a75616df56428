package app.model;

/**
 * Three public, mutable string fields with no initialiser, so each starts as null.
 */
public class StringTriple {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
}
