/*
 * Clips every draw of the image to a rounded rectangle the size of the view, with corners of 8 dp.
 */
package com.gs.maliudai.ui.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with rounded corners.
 */
public class RoundImageView extends ImageView {

    private static final int RADIUS_DP = 8;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels once; for example, at density 3 the radius is 24 px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The path is rebuilt on each draw because the view's size can change between draws. path
        // and rect are reused fields, so onDraw allocates nothing.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // restore removes the clip, so later drawing on this canvas is not rounded.
        canvas.restore();
    }
}
