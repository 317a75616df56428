package app.view.shape;

import android.graphics.Matrix;

public class ScaleHelper {

    public float halfWidth;
    public float halfHeight;
    public float radius;

    public Matrix matrix = new Matrix();

    /**
     * width gives halfWidth and height gives halfHeight. radius is the smaller half, e.g. 200 by 100
     * gives 50.
     */
    public ScaleHelper(float width, float height) {
        halfWidth = width / 2.0f;
        this.halfHeight = height / 2.0f;
        this.radius = Math.min(this.halfWidth, this.halfHeight);
    }
}
