package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/** The live wallpaper of the second trial group: a square placeholder instead of a circle. */
public class SurfaceView2 extends SurfaceView1 {

    public SurfaceView2(Context context) {
        super(context);
        paint.setColor(Color.rgb(0x00, 0xE6, 0x76));
    }

    @Override
    protected void drawArt(Canvas canvas, float x, float y, float size) {
        canvas.drawRect(x - size, y - size, x + size, y + size, paint);
    }
}
