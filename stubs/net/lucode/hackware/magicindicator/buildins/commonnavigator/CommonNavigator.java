// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of titles from a {@link CommonNavigatorAdapter}, with the adapter's indicator
 * drawn under the selected one. In adjust mode the titles share the width; otherwise they keep
 * their own width and the strip scrolls to the selected title.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titles;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean followTouch;
    private int selected;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        notifyDataSetChanged();
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    /** When set, the indicator follows the pager while it scrolls, not only on selection. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    @Override
    public void notifyDataSetChanged() {
        content.removeAllViews();
        titles.removeAllViews();
        indicator = null;
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        selected = Math.min(selected, count - 1);
        scrollView.setFillViewport(adjustMode);
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Added first, so it is drawn under the titles.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titles, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        markTitles();
        if (indicator != null) indicator.onPageSelected(selected);
    }

    private void markTitles() {
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            // The library also sends titles onEnter and onLeave with the scroll fraction during a
            // swipe; this stub only marks each title as selected or deselected.
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == selected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> outer = new ArrayList<>();
        List<Rect> inner = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            Rect o = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            Rect in = new Rect(o);
            // The library reads content bounds from titles that implement
            // IMeasurablePagerTitleView; this stub measures the text of a TextView and uses the
            // whole title for any other view.
            if (v instanceof TextView) {
                Paint paint = ((TextView) v).getPaint();
                Paint.FontMetrics fm = paint.getFontMetrics();
                int w = (int) Math.min(paint.measureText(((TextView) v).getText().toString()), o.width());
                int h = (int) Math.min(fm.descent - fm.ascent, o.height());
                in.set(o.centerX() - w / 2, o.centerY() - h / 2, o.centerX() - w / 2 + w, o.centerY() - h / 2 + h);
            }
            outer.add(o);
            inner.add(in);
        }
        indicator.onPositionDataProvide(outer, inner);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // In the library the indicator always follows onPageScrolled, and followTouch only makes
        // the strip scroll along with the finger; in this stub followTouch decides whether the
        // indicator follows at all, and the strip never scrolls here.
        if (followTouch && indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0) return;
        // Kept even before the titles exist, so a rebuild shows it.
        selected = position;
        if (position >= titles.getChildCount()) return;
        markTitles();
        if (indicator != null) indicator.onPageSelected(position);
        if (!adjustMode) {
            View title = titles.getChildAt(position);
            scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
