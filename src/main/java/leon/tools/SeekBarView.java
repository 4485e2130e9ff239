package leon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The bar the app's seek bars share: a track, its filled part and a thumb, drawn across the view
 * or, when the view is taller than wide, up it. A touch moves the progress within the range (and
 * within any narrower limits a subclass sets) and tells the subclass's listener with fromUser
 * true. A progress set from code only moves the bar, clamped to the range: the pages update their
 * own values and labels after they set it.
 */
abstract class SeekBarView extends View {
	protected int min = 0;
	protected int max;
	protected int progress = 0;
	private boolean touch = true;
	protected int imagePadX = 0, imagePadY = 0;
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final float KNOB = 9f;

	SeekBarView(Context context, AttributeSet attrs, int defaultMax) {
		super(context, attrs);
		max = defaultMax;
	}

	/** Tells the listener of a progress the user chose. */
	abstract void onUserProgress(int progress);

	/** The lowest and highest progress a touch may reach. */
	int lowest() { return min; }
	int highest() { return max; }

	public void setProgress(int value) {
		progress = Math.max(min, Math.min(max, value));
		invalidate();
	}

	void setRange(int newMin, int newMax) {
		min = newMin;
		max = Math.max(newMin, newMax);
		setProgress(progress);
	}

	/** With false the bar ignores touches. */
	public void setTouch(boolean enabled) {
		touch = enabled;
	}

	boolean isVertical() {
		return getHeight() > getWidth();
	}

	/** Top edge of the area the bar is drawn in; a subclass with a label puts it above. */
	float barTop() {
		return getPaddingTop() + imagePadY;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touch || !isEnabled()) return false;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			float pos = isVertical() ? event.getY() : event.getX();
			float share = (pos - trackStart()) / (trackEnd() - trackStart());
			share = Math.max(0f, Math.min(1f, share));
			int value = Math.max(lowest(), Math.min(highest(), min + Math.round(share * (max - min))));
			if (value != progress) {
				progress = value;
				invalidate();
				onUserProgress(value);
			}
			return true;
		}
		return action == MotionEvent.ACTION_CANCEL;
	}

	/** Where the track starts (progress min) and ends (progress max) along the bar, in pixels. */
	float trackStart() {
		return isVertical() ? getHeight() - getPaddingBottom() - imagePadY - KNOB : getPaddingLeft() + imagePadX + KNOB;
	}

	float trackEnd() {
		return isVertical() ? barTop() + KNOB : getWidth() - getPaddingRight() - imagePadX - KNOB;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float share = max > min ? (progress - min) / (float) (max - min) : 0f;
		float start = trackStart(), end = trackEnd(), at = start + share * (end - start);
		float mid = isVertical() ? getWidth() / 2f : (barTop() + getHeight() - getPaddingBottom()) / 2f;
		paint.setColor(Color.DKGRAY);
		drawAlong(canvas, start, end, mid);
		paint.setColor(Color.rgb(0, 170, 220));
		drawAlong(canvas, start, at, mid);
		paint.setColor(Color.WHITE);
		if (isVertical()) canvas.drawCircle(mid, at, KNOB, paint);
		else canvas.drawCircle(at, mid, KNOB, paint);
	}

	private void drawAlong(Canvas canvas, float from, float to, float mid) {
		float half = 3f;
		if (isVertical()) canvas.drawRect(mid - half, Math.min(from, to), mid + half, Math.max(from, to), paint);
		else canvas.drawRect(Math.min(from, to), mid - half, Math.max(from, to), mid + half, paint);
	}
}
