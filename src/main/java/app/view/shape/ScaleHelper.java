package app.view.shape;

import android.graphics.Matrix;

public class ScaleHelper {

    public float halfWidth;
    public float halfHeight;
    public float radius;

    public Matrix matrix = new Matrix();

    /**
     * h gives halfWidth and w gives halfHeight. radius is the smaller half, e.g. 200 by 100 gives
     * 50.
     */
    public ScaleHelper(float h, float w) {
        halfWidth = h / 2.0f;
        this.halfHeight = w / 2.0f;
        this.radius = Math.min(this.halfWidth, this.halfHeight);
    }
}
