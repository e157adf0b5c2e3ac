/*
 * Keeps the two selected values as fractions of the range, so drawing and touch handling work on
 * fractions and only setRangeValues, the setters and the listener deal in real values.
 * normalizedToScreen and screenToNormalized map fractions to x positions between the thumb-radius
 * insets, nearestThumb picks the thumb a touch moves, and moveThumb clamps it and reports both
 * values. Call setRangeValues before setSelectedMinValue or setSelectedMaxValue, because it resets
 * the selection and the setters measure against its range.
 */
package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * A seek bar with two thumbs that select a range (a minimum and a maximum) inside the range set by
 * setRangeValues, as numbers of the type T of the range values (Double for prices). The listener
 * hears the selected values while a thumb is dragged. The thumbs cannot pass each other.
 */
public class RangeSeekBar<T extends Number> extends View {

	public interface OnRangeSeekBarChangeListener<T> {
		/**
		 * Called from moveThumb on the down, each move and the up or cancel of a touch, so a
		 * single tap also reports both values.
		 */
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}

	private final Paint mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintRange = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mThumbRadius;
	private final float mLineHeight;

	/**
	 * Kept for its runtime class, which decides the type normalizedToValue builds; before
	 * setRangeValues it is null and values come back as Double.
	 */
	private T mAbsoluteMinValue;
	/**
	 * The default range 0..1 makes values equal to fractions until setRangeValues is called.
	 */
	private double mAbsoluteMin = 0d;
	private double mAbsoluteMax = 1d;
	/** The selected values, as fractions (0..1) of the range. */
	private double mNormalizedMin = 0d;
	private double mNormalizedMax = 1d;
	/** The thumb being dragged: -1 none, 0 the minimum, 1 the maximum. */
	private int mPressedThumb = -1;
	private OnRangeSeekBarChangeListener<T> mListener;

	public RangeSeekBar(Context context) {
		this(context, null);
	}

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mThumbRadius = 11 * density;
		mLineHeight = 3 * density;
		int accentColor = getAccentColor(context);
		mPaintLine.setColor(Color.parseColor("#D0D0D0"));
		mPaintRange.setColor(accentColor);
		mPaintThumb.setColor(accentColor);
		setFocusable(true);
	}

	public void setRangeValues(T minValue, T maxValue) {
		mAbsoluteMinValue = minValue;
		mAbsoluteMin = minValue.doubleValue();
		mAbsoluteMax = maxValue.doubleValue();
		mNormalizedMin = 0d;
		mNormalizedMax = 1d;
		invalidate();
	}

	public void setSelectedMinValue(T value) {
		// Clamped to the range and never above the maximum thumb; e.g. range 100..500 and value
		// 300 give 0.5.
		mNormalizedMin = Math.min(valueToNormalized(value.doubleValue()), mNormalizedMax);
		invalidate();
	}

	public void setSelectedMaxValue(T value) {
		mNormalizedMax = Math.max(valueToNormalized(value.doubleValue()), mNormalizedMin);
		invalidate();
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		mListener = listener;
	}

	private double valueToNormalized(double value) {
		// A range with equal ends maps every value to 0 rather than dividing by zero.
		if (mAbsoluteMax == mAbsoluteMin) {
			return 0d;
		}
		return Math.max(0d, Math.min(1d, (value - mAbsoluteMin) / (mAbsoluteMax - mAbsoluteMin)));
	}

	/** The value at a fraction of the range, as a number of the range values' type. */
	@SuppressWarnings("unchecked")
	private T normalizedToValue(double normalized) {
		// Fraction 1 returns the stored maximum exactly instead of a computed sum; integer types
		// are then rounded, e.g. range 0..10 at 0.34 gives 3.4, hence 3.
		double value = normalized >= 1d ? mAbsoluteMax : mAbsoluteMin + normalized * (mAbsoluteMax - mAbsoluteMin);
		Number number;
		if (mAbsoluteMinValue instanceof Integer) {
			number = Integer.valueOf((int) Math.round(value));
		} else if (mAbsoluteMinValue instanceof Long) {
			number = Long.valueOf(Math.round(value));
		} else if (mAbsoluteMinValue instanceof Float) {
			number = Float.valueOf((float) value);
		} else if (mAbsoluteMinValue instanceof Short) {
			number = Short.valueOf((short) Math.round(value));
		} else if (mAbsoluteMinValue instanceof Byte) {
			number = Byte.valueOf((byte) Math.round(value));
		} else if (mAbsoluteMinValue instanceof BigDecimal) {
			number = BigDecimal.valueOf(value);
		} else {
			number = Double.valueOf(value);
		}
		return (T) number;
	}

	private float normalizedToScreen(double normalized) {
		// Thumb centres stay one radius inside the padding so end thumbs are drawn whole; e.g.
		// width 300, no padding, radius 30: fraction 0.5 lands at 30 + 0.5 * 240 = 150.
		float left = getPaddingLeft() + mThumbRadius;
		float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
		return (float) (left + normalized * width);
	}

	private double screenToNormalized(float x) {
		float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
		// Before layout the track width is zero or negative, so every touch maps to 0.
		if (width <= 0) {
			return 0d;
		}
		double normalized = (x - getPaddingLeft() - mThumbRadius) / width;
		return Math.max(0d, Math.min(1d, normalized));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The wanted size is eight radii wide and one thumb diameter high, plus padding and one
		// pixel; resolveSize lets the parent's measure spec override it.
		int width = Math.round(getPaddingLeft() + getPaddingRight() + 8 * mThumbRadius);
		int height = Math.round(getPaddingTop() + getPaddingBottom() + 2 * mThumbRadius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float minX = normalizedToScreen(mNormalizedMin);
		float maxX = normalizedToScreen(mNormalizedMax);
		canvas.drawRect(normalizedToScreen(0d), centerY - mLineHeight / 2, normalizedToScreen(1d),
				centerY + mLineHeight / 2, mPaintLine);
		canvas.drawRect(minX, centerY - mLineHeight / 2, maxX, centerY + mLineHeight / 2, mPaintRange);
		canvas.drawCircle(minX, centerY, mThumbRadius, mPaintThumb);
		canvas.drawCircle(maxX, centerY, mThumbRadius, mPaintThumb);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mPressedThumb = nearestThumb(event.getX());
				setPressed(true);
				// Keeps a scrolling parent from taking over the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				// The chosen thumb jumps straight to the finger on touch down, not only when
				// dragged.
				moveThumb(event.getX());
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mPressedThumb != -1) {
					moveThumb(event.getX());
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mPressedThumb != -1) {
					moveThumb(event.getX());
				}
				mPressedThumb = -1;
				setPressed(false);
				getParent().requestDisallowInterceptTouchEvent(false);
				return true;
		}
		return super.onTouchEvent(event);
	}

	/** The thumb nearer to x; when they overlap, the one that can still move that way. */
	private int nearestThumb(float x) {
		float minX = normalizedToScreen(mNormalizedMin);
		float maxX = normalizedToScreen(mNormalizedMax);
		// On overlapping thumbs a touch to the left takes the minimum thumb and any other the
		// maximum, so the chosen thumb can move towards the finger without being blocked by the
		// other.
		if (minX == maxX) {
			return x < minX ? 0 : 1;
		}
		return Math.abs(x - minX) <= Math.abs(x - maxX) ? 0 : 1;
	}

	private void moveThumb(float x) {
		double normalized = screenToNormalized(x);
		if (mPressedThumb == 0) {
			// Dragging the minimum past the maximum pins it at the maximum, and the reverse below,
			// so the selection keeps min ≤ max.
			mNormalizedMin = Math.min(normalized, mNormalizedMax);
		} else {
			mNormalizedMax = Math.max(normalized, mNormalizedMin);
		}
		invalidate();
		if (mListener != null) {
			mListener.onRangeSeekBarValuesChanged(this, normalizedToValue(mNormalizedMin), normalizedToValue(mNormalizedMax));
		}
	}

	/** The theme's accent colour, for the thumbs and the selected part of the line. */
	private static int getAccentColor(Context context) {
		TypedValue typedValue = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)) {
			return typedValue.data;
		}
		return Color.parseColor("#3F51B5");
	}
}
