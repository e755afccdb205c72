package com.yc.gloryfitpro.ui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.yc.gloryfitpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker over a WheelAdapter. VISIBLE_ITEMS rows show, the middle one is the current item.
 * Dragging or flinging moves the rows; on release the wheel settles on the nearest row. A cyclic
 * wheel wraps past its ends, otherwise it stops at the first and last item.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final int ITEM_HEIGHT_DP = 40;
	private static final int TEXT_SIZE_SP = 20;
	private static final int SETTLE_DURATION = 400;

	private WheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private int itemHeight;
	// How far, in px, the rows are shifted down from their rest position. Always under one row.
	private int scrollingOffset;
	private boolean isScrolling;
	private boolean touching;
	private int lastScrollY;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	private Paint itemPaint, valuePaint, linePaint;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (ITEM_HEIGHT_DP * density);
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setTextSize(TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity);
		itemPaint.setColor(getResources().getColor(R.color.text_gray));
		valuePaint = new Paint(itemPaint);
		valuePaint.setColor(getResources().getColor(R.color.text_black));
		valuePaint.setFakeBoldText(true);
		linePaint = new Paint();
		linePaint.setColor(getResources().getColor(R.color.color_8285));
		linePaint.setStrokeWidth(density);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	/**
	 * Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. Changing listeners are
	 * told only when the index really changes.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = (index % count + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/**
	 * Shapes the settle movement after a release. Flings keep their own deceleration.
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	/**
	 * Colour of the current item's text.
	 */
	public void setValueTextColor(int color) {
		valuePaint.setColor(color);
		invalidate();
	}

	public void setWheelBackgroundResource(int resId) {
		setBackgroundResource(resId);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxLength = adapter != null ? Math.max(adapter.getMaximumLength(), 1) : 1;
		int width = (int) (itemPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
				resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		float top = centerY - itemHeight / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		Paint.FontMetrics fm = itemPaint.getFontMetrics();
		float textOffset = -(fm.ascent + fm.descent) / 2;
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollingOffset;
			Paint paint = i == 0 ? valuePaint : itemPaint;
			if (i != 0) {
				// Rows fade out towards the top and bottom edges.
				float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (centerY + itemHeight / 2f));
				paint.setAlpha((int) (255 * fade));
			}
			canvas.drawText(text, centerX, y + textOffset, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touching = true;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				break;
		}
		gestureDetector.onTouchEvent(event);
		// computeScroll settles the wheel once the finger is up and no fling runs.
		invalidate();
		return true;
	}

	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			scroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			doScroll((int) -distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			lastScrollY = 0;
			scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
			startScrolling();
			return true;
		}
	};

	@Override
	public void computeScroll() {
		if (!isScrolling || touching) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			int delta = y - lastScrollY;
			lastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			postInvalidateOnAnimation();
		} else if (scrollingOffset != 0) {
			settle();
		} else {
			isScrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	private void startScrolling() {
		if (!isScrolling) {
			isScrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	/**
	 * Moves the rows by delta px (positive is down, towards earlier items), turning every whole row
	 * passed into a current item change.
	 */
	private void doScroll(int delta) {
		int count = adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		scrollingOffset += delta;
		int rows = scrollingOffset / itemHeight;
		int pos = currentItem - rows;
		if (cyclic) {
			pos = (pos % count + count) % count;
		} else if (pos < 0) {
			rows = currentItem;
			pos = 0;
		} else if (pos >= count) {
			rows = currentItem - count + 1;
			pos = count - 1;
		}
		int offset = scrollingOffset - rows * itemHeight;
		scrollingOffset = 0;
		setCurrentItem(pos);
		// At an end of a non-cyclic wheel the rows may not go further than one row.
		scrollingOffset = Math.max(-itemHeight + 1, Math.min(itemHeight - 1, offset));
		invalidate();
	}

	/**
	 * Scrolls to the nearest row that exists.
	 */
	private void settle() {
		int count = adapter.getItemsCount();
		int delta;
		if (scrollingOffset > itemHeight / 2 && (cyclic || currentItem > 0)) {
			delta = itemHeight - scrollingOffset;
		} else if (scrollingOffset < -itemHeight / 2 && (cyclic || currentItem < count - 1)) {
			delta = -itemHeight - scrollingOffset;
		} else {
			delta = -scrollingOffset;
		}
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
		postInvalidateOnAnimation();
	}
}
