// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** A line at the bottom, under the selected title (MODE_MATCH_EDGE) or under its text (MODE_WRAP_CONTENT). */
public class LinePagerIndicator extends PositionIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = currentBounds(mode == MODE_WRAP_CONTENT);
        if (r == null) return;
        float lineHeight = dp(3);
        canvas.drawRoundRect(new RectF(r.left, getHeight() - lineHeight, r.right, getHeight()),
                lineHeight / 2, lineHeight / 2, paint);
    }
}
