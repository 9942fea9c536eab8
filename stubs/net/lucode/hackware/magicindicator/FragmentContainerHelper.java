// Stand-in for the MagicIndicator library (not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator;

/** Moves a MagicIndicator to a page selected by code or by the pager. */
public class FragmentContainerHelper {
    private final MagicIndicator indicator;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    /** Selects the title at {@code index} and puts the indicator under it. */
    public void handlePageSelected(int index) {
        // Here the indicator jumps to the page at once, whereas the library's helper animates the
        // move.
        indicator.onPageSelected(index);
        indicator.onPageScrolled(index, 0f, 0);
    }
}
