/*
 * Two constant int arrays of nine entries each, filled once when the class loads; within each
 * array the values are consecutive, and both arrays have the same length.
 */
package app.country.ui;

public final class AttributeIds {

    public static final int alternateAttributeIds[];
    public static final int attributeIds[];

    static  {
        attributeIds = (new int[] {
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158
        });
        alternateAttributeIds = (new int[] {
            2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539
        });
    }
}
