/*
 * Clips the image to a rounded rectangle the size of the view before ImageView draws it.
 */
package com.solletor.sevenbit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image with round corners.
 */
public class RoundRectCornerImageView extends ImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels: a density of 2 gives a radius of 24.
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first, or each draw would add one more rectangle to the path; rebuilding it also
        // follows size changes.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw, so the image is cut at the rounded edge.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
