/*
 * One anti-aliased paint and a corner radius are fixed at construction, and each draw sizes the
 * panel from the canvas it is given.
 */
package com.syvetor.wallpager.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws the review wallpaper's overlay: a plain panel across the lower part of the screen. */
public class OverlayRenderer {
    public static final int PANEL_COLOR = Color.rgb(0x00, 0x89, 0x7B);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public OverlayRenderer(Context context) {
        paint.setColor(PANEL_COLOR);
        // Sixteen density-independent pixels turned into screen pixels, for example 32 px at
        // density 2.
        radius = 16 * context.getResources().getDisplayMetrics().density;
    }

    public void draw(Canvas canvas) {
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        // For a 1080×2400 canvas the panel runs from (108, 1920) to (972, 2160).
        canvas.drawRoundRect(new RectF(width * 0.1f, height * 0.8f, width * 0.9f, height * 0.9f), radius, radius, paint);
    }
}
