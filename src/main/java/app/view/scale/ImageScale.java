/*
 * Stores half the given width and height, the smaller of those halves, and a new identity Matrix
 * for later transforms.
 */
package app.view.scale;

import android.graphics.Matrix;

public class ImageScale {
    public float halfWidth;
    public float halfHeight;
    public float halfShortSide;
    public Matrix matrix;

    public ImageScale(float width, float height) {
        matrix = new Matrix();
        this.halfWidth = width / 2;
        this.halfHeight = height / 2;
        // For a 400 by 300 size, the halves are 200 and 150, so halfShortSide is 150.
        this.halfShortSide = Math.min(this.halfWidth, this.halfHeight);
    }
}
