/*
 * Hosts a RoundViewDelegate for an EditText. The delegate is built from the view and its
 * attributes in the constructor and exposed through getDelegate. Measuring asks the delegate
 * whether to force a square, and a changed layout lets it refresh a height-based radius.
 */
package com.tellalia.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText with a background painted by {@link RoundViewDelegate} from its rv_* attributes. */
public class RoundEditText extends AppCompatEditText {
    private final RoundViewDelegate delegate;

    public RoundEditText(Context context) {
        this(context, null);
    }

    public RoundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 0 spec means keep the first measurement; any other value remeasures with equal width
        // and height specs.
        int square = delegate.squareSpec(getMeasuredWidth(), getMeasuredHeight());
        if (square != 0) {
            super.onMeasure(square, square);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A half-height radius needs the laid-out height.
        if (changed && delegate.isRadiusHalfHeight()) {
            delegate.update();
        }
    }
}
