// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A filled rounded rectangle behind the selected title's text, widened by a fixed horizontal
 * padding and by {@code verticalPadding} above and below. Without a set radius it is a pill.
 */
public class WrapPagerIndicator extends PositionIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor;
    private int verticalPadding;
    private float roundRadius = -1f;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = currentBounds(true);
        if (r == null) return;
        float horizontalPadding = dp(10);
        r.set(r.left - horizontalPadding, r.top - verticalPadding, r.right + horizontalPadding, r.bottom + verticalPadding);
        float radius = roundRadius < 0 ? r.height() / 2 : roundRadius;
        paint.setColor(fillColor);
        canvas.drawRoundRect(r, radius, radius, paint);
    }
}
