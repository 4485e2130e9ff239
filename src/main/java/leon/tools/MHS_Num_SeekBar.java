package leon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.Locale;

import leon.android.DataStruct.DataStruct;

/**
 * The bar of the value dialogs, with its value written above it. The unit picks what the value
 * shows: "Delay" the delay in the delay unit (1 cm, 2 ms, 3 inch), "Hz" the frequency, "GainEQ"
 * the EQ gain in dB, "BW" the EQ band's Q, anything else the progress and the unit. Its range is
 * 0..60, the output gain's, until setMax and SetSeekbarMin set another. The crossover dialog
 * narrows what a touch may reach: setHP_MaxP caps a high-pass at the low-pass position and
 * setLP_MinP keeps a low-pass at or above the high-pass position.
 */
public class MHS_Num_SeekBar extends SeekBarView {

	public interface OnMSBSeekBarChangeListener {
		void onProgressChanged(MHS_Num_SeekBar mhsb_SeekBar, int progress, boolean fromUser);
	}

	private OnMSBSeekBarChangeListener listener;
	private String unit = "";
	private int delayUnit = 2;
	private int freq = 20;
	private int textSize = 20, textColor = Color.WHITE, textPadX = 0, textPadY = 0;
	private int touchLow = Integer.MIN_VALUE, touchHigh = Integer.MAX_VALUE;

	public MHS_Num_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 60);
	}

	public void setOnSeekBarChangeListener(OnMSBSeekBarChangeListener l) {
		listener = l;
	}

	public void setMax(int newMax) {
		touchLow = Integer.MIN_VALUE;
		touchHigh = Integer.MAX_VALUE;
		setRange(min, newMax);
	}

	public void SetSeekbarMin(int newMin) {
		touchLow = Integer.MIN_VALUE;
		touchHigh = Integer.MAX_VALUE;
		setRange(newMin, max);
	}

	public void setHP_MaxP(int position) {
		touchLow = Integer.MIN_VALUE;
		touchHigh = position;
	}

	public void setLP_MinP(int position) {
		touchLow = position;
		touchHigh = Integer.MAX_VALUE;
	}

	@Override
	int lowest() { return Math.max(min, Math.min(touchLow, max)); }

	@Override
	int highest() { return Math.min(max, Math.max(touchHigh, min)); }

	public void SetSeekbarFreq(int hz) {
		freq = hz;
		invalidate();
	}

	/** Takes the band's level (400..800, 600 = 0 dB) and moves the bar to level - 400. */
	public void SetSeekbarGain(int level) {
		setProgress(level - 400);
	}

	/** Takes the bar position of a bandwidth, 295 - bw. */
	public void SetSeekbarBW(int position) {
		setProgress(position);
	}

	public void setTextUnit(String textUnit) {
		unit = textUnit;
		invalidate();
	}

	public void setDelayUnit(int delay_unit) {
		delayUnit = delay_unit;
		invalidate();
	}

	public void setTextSize(int size) {
		textSize = size;
		invalidate();
	}

	public void setTextColor(int color) {
		textColor = color;
		invalidate();
	}

	public void setTextPadding(int x, int y) {
		textPadX = x;
		textPadY = y;
		invalidate();
	}

	public void setMyPadding(int left, int top, int right, int bottom) {
		setPadding(left, top, right, bottom);
	}

	public void setImagePadding(int x, int y) {
		imagePadX = x;
		imagePadY = y;
		invalidate();
	}

	/** The value as the dialog shows it. */
	private String valueText() {
		switch (unit) {
		case "Hz":
			return freq + "Hz";
		case "GainEQ":
			return String.format(Locale.US, "%.1fdB", (progress - 200) / 10.0);
		case "BW":
			return String.format(Locale.US, "Q %.3f", DataStruct.EQ_BW[Math.max(0, Math.min(295, 295 - progress))]);
		case "Delay":
			// progress counts samples at 48 kHz; sound travels 34.6 cm a millisecond at 25 °C
			double ms = progress / 48.0;
			if (delayUnit == 1) return Math.round(ms * 34.6) + "cm";
			if (delayUnit == 3) return Math.round(ms * 34.6 / 2.54) + "inch";
			return String.format(Locale.US, "%.3fms", ms);
		default:
			return progress + unit;
		}
	}

	@Override
	float barTop() {
		return getPaddingTop() + textPadY + textSize * 1.3f;
	}

	@Override
	void onUserProgress(int value) {
		if ("Hz".equals(unit)) freq = DataStruct.FREQ241[Math.max(0, Math.min(240, value))];
		if (listener != null) listener.onProgressChanged(this, value, true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		canvas.drawText(valueText(), getPaddingLeft() + textPadX, getPaddingTop() + textPadY + textSize, paint);
	}
}
