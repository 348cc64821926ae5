package ir.elsarel.sms.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import ir.elsarel.sms.R;

/**
 * A line with two thumbs choosing a whole-number range [selected min, selected max] inside
 * [absolute min, absolute max]. Values are taken as any Number and reported to the listener as
 * Integer. The listener hears only the user's drags, not the setters, so a text field that calls
 * a setter from its watcher does not loop.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float thumbRadius = 10 * density;
    private final int accent;

    private long absoluteMin = 0, absoluteMax = 100;
    private long selectedMin = 0, selectedMax = 100;
    /** 0 none, 1 the min thumb, 2 the max thumb. */
    private int dragging = 0;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        accent = ContextCompat.getColor(context, R.color.PrimaryColor);
    }

    /** Sets the bounds (swapped if given in reverse) and selects the whole of them. */
    public void setRangeValues(Number min, Number max) {
        absoluteMin = Math.min(min.longValue(), max.longValue());
        absoluteMax = Math.max(min.longValue(), max.longValue());
        resetSelectedValues();
    }

    /** Clamped to [absolute min, selected max]. */
    public void setSelectedMinValue(Number value) {
        selectedMin = Math.max(absoluteMin, Math.min(value.longValue(), selectedMax));
        invalidate();
    }

    /** Clamped to [selected min, absolute max]. */
    public void setSelectedMaxValue(Number value) {
        selectedMax = Math.min(absoluteMax, Math.max(value.longValue(), selectedMin));
        invalidate();
    }

    /** Selects the whole range again. */
    public void resetSelectedValues() {
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float minX = toX(selectedMin), maxX = toX(selectedMax);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(accent);
        canvas.drawLine(minX, y, maxX, y, paint);
        canvas.drawCircle(minX, y, thumbRadius, paint);
        canvas.drawCircle(maxX, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb; when they overlap, the one that still has room to move
                float dMin = Math.abs(x - toX(selectedMin)), dMax = Math.abs(x - toX(selectedMax));
                if (dMin == dMax) {
                    dragging = x < toX(selectedMin) || selectedMax == absoluteMax ? 1 : 2;
                } else {
                    dragging = dMin < dMax ? 1 : 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    setSelectedMinValue(toValue(x));
                } else if (dragging == 2) {
                    setSelectedMaxValue(toValue(x));
                }
                notifyListener();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, (int) selectedMin, (int) selectedMax);
        }
    }

    private float toX(long value) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        if (absoluteMax == absoluteMin || width <= 0) {
            return value > absoluteMin ? left + Math.max(width, 0) : left;
        }
        return left + width * (value - absoluteMin) / (float) (absoluteMax - absoluteMin);
    }

    private long toValue(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        if (width <= 0) {
            return absoluteMin;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - left) / width));
        return absoluteMin + Math.round(fraction * (absoluteMax - absoluteMin));
    }

    public interface OnRangeSeekBarChangeListener {
        /** minValue and maxValue are Integer. */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue);
    }
}
