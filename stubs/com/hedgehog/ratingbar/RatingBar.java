// A small working replacement of the hedgehog RatingBar library, written from the app's calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five stars filled up to the rating (fractions shown in part); with a listener set, a tap or drag rates 1-5. */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float gap;
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        // No XML attributes are read, so there are always five drawn stars in fixed colours,
        // unlike the library, which takes the star count and images from its attributes.
        super(context, attrs);
        gap = 4 * getResources().getDisplayMetrics().density;
    }

    public void setStar(float starCount) {
        rating = starCount;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        listener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = 18 * getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (COUNT * size + (COUNT - 1) * gap), widthMeasureSpec),
                resolveSize((int) size, heightMeasureSpec));
    }

    private float starSize() {
        return Math.min(getHeight(), (getWidth() - (COUNT - 1) * gap) / COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < COUNT; i++) {
            float x = i * (size + gap);
            starPath(x, size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(x, 0, x + size * fill, size);
                paint.setColor(0xFFFF9800);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, r = size / 2;
        for (int p = 0; p < 10; p++) {
            double a = Math.PI * p / 5 - Math.PI / 2;
            float radius = p % 2 == 0 ? r : r * 0.4f;
            float px = cx + (float) (radius * Math.cos(a)), py = cy + (float) (radius * Math.sin(a));
            if (p == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch rating is on exactly when a listener is set, rather than being driven by the
        // library's clickable attribute.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float value = Math.max(1, Math.min(COUNT, (float) Math.ceil(event.getX() / (starSize() + gap))));
            if (value != rating) {
                rating = value;
                invalidate();
                listener.onRatingChange(value);
            }
        }
        return true;
    }
}
