// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

/** Shared part of the indicators here: keeps the title positions and the pager position. */
public abstract class PositionIndicator extends View implements IPagerIndicator {
    private List<Rect> titleBounds = Collections.emptyList();
    private List<Rect> contentBounds = Collections.emptyList();
    private int position;
    private float offset;

    protected PositionIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The bounds of the current title (or of its content), moved toward the next title by the
     * scroll offset; null while there are no titles.
     */
    protected RectF currentBounds(boolean ofContent) {
        List<Rect> list = ofContent ? contentBounds : titleBounds;
        if (list.isEmpty()) return null;
        int p = Math.max(0, Math.min(position, list.size() - 1));
        Rect a = list.get(p);
        Rect b = list.get(Math.min(p + 1, list.size() - 1));
        return new RectF(a.left + (b.left - a.left) * offset, a.top + (b.top - a.top) * offset,
                a.right + (b.right - a.right) * offset, a.bottom + (b.bottom - a.bottom) * offset);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
