/*
 * Draws its image clipped to a rounded rectangle, then strokes a border along the same shape. The
 * delegate supplies radii and stroke settings from the attributes. onMeasure rebuilds both paths
 * for the measured size, and onDraw clips the image to the outer path before drawing the inset
 * border path unclipped.
 */
package com.tellalia.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 通用圆角ImageView，带描边
 */
public class RoundImageView extends AppCompatImageView {
    private RoundViewDelegate delegate;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        delegate = new RoundViewDelegate(this, context, attrs);
        mPath = new Path();
        paint = new Paint();
        mRoundPath = new Path();
        // Integer half of the stroke width, e.g. 3 gives 1. The stroke straddles its path, so
        // insetting by this keeps it inside the view.
        halfWidth = delegate.getStrokeWidth() / 2;
        paint.setColor(delegate.getStrokeColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(delegate.getStrokeWidth());
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    private Path mPath;
    private Paint paint;
    private Path mRoundPath;
    private int halfWidth;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The paths are rebuilt on every measure so they follow size changes. applyDelegate takes
        // height before width.
        applyDelegate(delegate, getMeasuredHeight(), getMeasuredWidth());
    }

    private void applyDelegate(RoundViewDelegate delegate, int measuredHeight, int measuredWidth) {
        mPath.reset();
        mRoundPath.reset();
        mPath.addRoundRect(new RectF(0, 0, measuredWidth, measuredHeight), delegate.applyAllRadius(), Path.Direction.CCW);
        // For a 200x100 view with a 4 px stroke this is the rect from (2,2) to (198,98), so the
        // outer half of the border reaches the view edge.
        mRoundPath.addRoundRect(new RectF(halfWidth, halfWidth, measuredWidth - halfWidth, measuredHeight - halfWidth), delegate.applyAllRadius(), Path.Direction.CCW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore limit the clip to the image, so the border below is drawn with the clip
        // removed.
        canvas.save();
        canvas.clipPath(mPath);//指定绘制的路径区域，屏蔽外部不需要的区域
        super.onDraw(canvas);
        canvas.restore();
        //绘制描边
        canvas.drawPath(mRoundPath, paint);
    }
}
