/*
 * Draws five stars across its width and lets a touch choose the rating. onMeasure asks for 24dp
 * per star. onDraw paints each star grey and then clips a gold copy to the rated fraction.
 * onTouchEvent maps the touch's x to a rating in steps of a whole or half star. setStar clamps any
 * value to 0 to 5 and redraws without calling the listener, so only a touch that changes the
 * rating reports it.
 */
package com.branevex.branevex.utils.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars. A touch sets the rating to the star under the finger, rounded up to the step size,
 * and tells the listener; a bar that is not clickable only shows its rating.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener listener;

    public enum StepSize {
        Half(0.5f), Full(1f);

        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    public float getStar() {
        return rating;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bar that is not clickable, or one not laid out yet (width 0, which the division below
        // cannot take), ignores touches.
        if (!isClickable() || getWidth() == 0)
            return false;
        float at = Math.max(0, Math.min(COUNT, event.getX() * COUNT / getWidth()));
        // On a 500px bar touched at x = 230, at = 2.3: Full steps give ceil(2.3) = 3 and Half
        // steps give ceil(4.6) × 0.5 = 2.5. A touch at the far left gives at = 0, which max raises
        // to one step, so a touch never sets 0.
        float value = Math.max(stepSize.step, (float) Math.ceil(at / stepSize.step) * stepSize.step);
        if (value != rating) {
            setStar(value);
            if (listener != null)
                listener.onRatingChange(value);
        }
        // Every event, moves included, is consumed, so dragging along the bar keeps updating the
        // rating.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star takes the smaller of the height and a fifth of the width, and sits vertically
        // centred at the left of its fifth.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            float left = i * getWidth() / (float) COUNT;
            shape(left + size / 2, getHeight() / 2f, size * 0.45f);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // How much of star i is gold: rating 2.5 gives 1 for stars 0 and 1, 0.5 for star 2 and
            // 0 for the rest.
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                // The clip starts at the cell's left edge and spans size × filled. The star spans
                // 0.05 to 0.95 of size, so a half clip cuts it at its centre.
                canvas.clipRect(left, 0, left + size * filled, getHeight());
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void shape(float cx, float cy, float radius) {
        star.reset();
        // Ten points around the centre, starting straight up and moving 36° at a time, alternating
        // between the outer radius and 0.4 of it for the inner corners.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (i == 0)
                star.moveTo(x, y);
            else
                star.lineTo(x, y);
        }
        star.close();
    }
}
