/*
 * Turns the rv_* XML attributes of any round view into a GradientDrawable background, and keeps
 * the values so setters can rebuild it. The constructor picks the styleable by view kind and reads
 * every value through index lookups. It paints once when any attribute was given and the view is
 * not an ImageView. update() calls applyAllRadius() through shape(), so the radius always reflects
 * the view's current measured height. The host views call squareSpec() from onMeasure and update()
 * from onLayout.
 */
package com.tellalia.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalia.core.R;

/**
 * Reads the rv_* attributes of a round view and paints its background: a rounded
 * {@link GradientDrawable} with fill and stroke, inside a {@link StateListDrawable} when a
 * pressed colour is given. Setters apply at once and return the delegate for chaining.
 */
public class RoundViewDelegate {
    /** Marks a pressed colour that was not given. */
    private static final int NO_COLOR = Integer.MAX_VALUE;

    /**
     * Target whose background is replaced, and the source of the measured height for a half-height
     * radius.
     */
    private final View view;
    private int backgroundColor;
    /**
     * The press colours stay NO_COLOR unless given; update() then falls back to the normal colour
     * for that part.
     */
    private int backgroundPressColor;
    private int strokeColor;
    private int strokePressColor;
    private int strokeWidth;
    private int cornerRadius;
    /**
     * A positive value in any of these four overrides cornerRadius, and the others then count as
     * 0; e.g. only TL = 8 gives corners 8, 0, 0, 0.
     */
    private int cornerRadiusTL, cornerRadiusTR, cornerRadiusBR, cornerRadiusBL;
    private boolean radiusHalfHeight;
    private boolean widthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Each view kind has its own styleable in the committed R; the three layout ones are alike.
        int[] set = view instanceof RoundImageView ? R.styleable.RoundImageView
                : view instanceof TextView ? R.styleable.RoundTextView
                : view instanceof LinearLayout ? R.styleable.RoundLinearLayout
                : view instanceof RelativeLayout ? R.styleable.RoundRelativeLayout
                : R.styleable.RoundFrameLayout;
        // Values are read by position in set, so index() has to find each attr's slot in that same
        // array.
        TypedArray ta = context.obtainStyledAttributes(attrs, set);
        backgroundColor = color(ta, set, R.attr.rv_backgroundColor, Color.TRANSPARENT);
        backgroundPressColor = color(ta, set, R.attr.rv_backgroundPressColor, NO_COLOR);
        strokeColor = color(ta, set, R.attr.rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = color(ta, set, R.attr.rv_strokePressColor, NO_COLOR);
        strokeWidth = size(ta, set, R.attr.rv_strokeWidth);
        cornerRadius = size(ta, set, R.attr.rv_cornerRadius);
        cornerRadiusTL = size(ta, set, R.attr.rv_cornerRadius_TL);
        cornerRadiusTR = size(ta, set, R.attr.rv_cornerRadius_TR);
        cornerRadiusBR = size(ta, set, R.attr.rv_cornerRadius_BR);
        cornerRadiusBL = size(ta, set, R.attr.rv_cornerRadius_BL);
        radiusHalfHeight = flag(ta, set, R.attr.rv_isRadiusHalfHeight);
        widthHeightEqual = flag(ta, set, R.attr.rv_isWidthHeightEqual);
        // Taken before recycle(), after which the TypedArray must not be read; it counts only
        // attributes that carry a value.
        boolean styled = ta.getIndexCount() > 0;
        ta.recycle();
        // A view without rv_* attributes keeps its own background; an image view draws itself.
        if (styled && !(view instanceof ImageView)) {
            update();
        }
    }

    /**
     * Linear scan of the styleable; -1 means the attr is not in that styleable, and the readers
     * below then return their default.
     */
    private static int index(int[] set, int attr) {
        for (int i = 0; i < set.length; i++) {
            if (set[i] == attr) return i;
        }
        return -1;
    }

    /**
     * def is returned both when the attr is outside the styleable and when the XML leaves it
     * unset.
     */
    private static int color(TypedArray ta, int[] set, int attr, int def) {
        int i = index(set, attr);
        return i < 0 ? def : ta.getColor(i, def);
    }

    private static int size(TypedArray ta, int[] set, int attr) {
        int i = index(set, attr);
        // Rounded to whole pixels; 0 means no stroke or a square corner.
        return i < 0 ? 0 : ta.getDimensionPixelSize(i, 0);
    }

    private static boolean flag(TypedArray ta, int[] set, int attr) {
        int i = index(set, attr);
        // Returns false unless the attr is in the styleable and set to true.
        return i >= 0 && ta.getBoolean(i, false);
    }

    /**
     * Each setter rebuilds the whole background at once, so chaining three setters builds it three
     * times. Setters also paint an ImageView, which the constructor skips.
     */
    public RoundViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        update();
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public RoundViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        update();
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public RoundViewDelegate setStrokeWidth(int width) {
        strokeWidth = width;
        update();
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    /**
     * Corner radii in {@link GradientDrawable#setCornerRadii} order (TL, TR, BR, BL, two each).
     * Half the measured height when rv_isRadiusHalfHeight is set; else the per-corner radii if any
     * is given, else rv_cornerRadius on every corner.
     */
    public float[] applyAllRadius() {
        float tl, tr, br, bl;
        if (radiusHalfHeight) {
            // E.g. a measured height of 48 px gives 24 on every corner. Before the first measure
            // the height is 0, so corners stay square until onLayout calls update().
            tl = tr = br = bl = view.getMeasuredHeight() / 2f;
        } else if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            tl = cornerRadiusTL;
            tr = cornerRadiusTR;
            br = cornerRadiusBR;
            bl = cornerRadiusBL;
        } else {
            tl = tr = br = bl = cornerRadius;
        }
        // Each corner takes the same x and y radius, so every corner is a circular arc.
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setCornerRadii(applyAllRadius());
        // With no stroke width, the stroke colour is not used.
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, stroke);
        }
        return d;
    }

    /** Builds the background from the current values and sets it on the view. */
    public void update() {
        Drawable normal = shape(backgroundColor, strokeColor);
        // The plain shape, with no state handling, is used only when neither press colour was
        // given.
        if (backgroundPressColor == NO_COLOR && strokePressColor == NO_COLOR) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // Added before the empty state set because a StateListDrawable uses the first matching
        // entry, and an empty set matches every state. A missing press part falls back: e.g. with
        // only strokePressColor given, the pressed fill stays the normal fill.
        states.addState(new int[]{android.R.attr.state_pressed}, shape(
                backgroundPressColor == NO_COLOR ? backgroundColor : backgroundPressColor,
                strokePressColor == NO_COLOR ? strokeColor : strokePressColor));
        states.addState(new int[]{}, normal);
        view.setBackground(states);
    }

    /**
     * For rv_isWidthHeightEqual: an exact spec for a square on the larger measured side, or 0 when
     * the flag is off or nothing was measured. The views measure again with it.
     */
    int squareSpec(int measuredWidth, int measuredHeight) {
        // E.g. 120×80 with the flag on yields EXACTLY 120 for both specs. With the flag off, or at
        // 0×0, the result is 0, which the views treat as no second pass.
        int side = Math.max(measuredWidth, measuredHeight);
        return widthHeightEqual && side > 0 ? View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY) : 0;
    }
}
