package app.view.scale;

import android.graphics.Matrix;

public class ImageScale {
    public float halfWidth;
    public float halfHeight;
    public float halfShortSide;
    public Matrix matrix;

    /**
     * Both arguments are halved before storing, so the fields hold half of what is passed in; 200
     * by 100 gives halfWidth 100, halfHeight 50 and halfShortSide 50.
     */
    public ImageScale(float halfWidth, float halfHeight) {
        matrix = new Matrix();
        this.halfWidth = halfWidth / 2;
        this.halfHeight = halfHeight / 2;
        this.halfShortSide = Math.min(this.halfWidth, this.halfHeight);
    }
}
