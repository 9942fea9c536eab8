// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark drawn under the selected title; implementations are Views laid over the titles. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Title positions, in the indicator's coordinates: each title's bounds and the bounds of its
     * content (its text for a TextView).
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
