package leon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Output;

/**
 * The EQ page's response view: the summed curve of one output channel's 31 bands, each a peaking
 * filter at its frequency with its gain (level 600 = 0 dB, 0.1 dB a step) and Q
 * (DataStruct.EQ_BW[bw]), drawn from 20 Hz to 20 kHz over -20..+20 dB.
 */
public class EQ extends View {
	private static final double FS = 48000;
	private final Paint grid = new Paint();
	private final Paint curve = new Paint(Paint.ANTI_ALIAS_FLAG);
	private DataStruct_Output channel;

	public EQ(Context context, AttributeSet attrs) {
		super(context, attrs);
		grid.setColor(Color.GRAY);
		curve.setColor(Color.YELLOW);
		curve.setStyle(Paint.Style.STROKE);
		curve.setStrokeWidth(3f);
	}

	public void SetEQData(DataStruct_Output data) {
		channel = data;
		invalidate();
	}

	/** The response in dB at freq of every band added up. */
	static double responseDb(DataStruct_Output data, double freq) {
		double db = 0;
		for (int i = 0; i < data.EQ.length; i++) {
			double gain = (data.EQ[i].level - 600) / 10.0;
			if (gain == 0 || data.EQ[i].freq <= 0) continue;
			double q = DataStruct.EQ_BW[Math.max(0, Math.min(295, data.EQ[i].bw))];
			// peaking biquad: b0..b2 over a0..a2, evaluated at z = e^jw
			double a = Math.pow(10, gain / 40), w0 = 2 * Math.PI * data.EQ[i].freq / FS;
			double alpha = Math.sin(w0) / (2 * q), c = Math.cos(w0);
			double b0 = 1 + alpha * a, b1 = -2 * c, b2 = 1 - alpha * a;
			double a0 = 1 + alpha / a, a1 = -2 * c, a2 = 1 - alpha / a;
			double w = 2 * Math.PI * freq / FS;
			double nr = b0 + b1 * Math.cos(w) + b2 * Math.cos(2 * w), ni = -b1 * Math.sin(w) - b2 * Math.sin(2 * w);
			double dr = a0 + a1 * Math.cos(w) + a2 * Math.cos(2 * w), di = -a1 * Math.sin(w) - a2 * Math.sin(2 * w);
			db += 10 * Math.log10((nr * nr + ni * ni) / (dr * dr + di * di));
		}
		return db;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		canvas.drawColor(Color.BLACK);
		for (int db = -20; db <= 20; db += 10) {
			float y = h / 2 - db * h / 40;
			canvas.drawLine(0, y, w, y, grid);
		}
		for (int f = 100; f <= 10000; f *= 10) {
			float x = (float) (Math.log10(f / 20.0) / 3 * w);
			canvas.drawLine(x, 0, x, h, grid);
		}
		if (channel == null) return;
		Path path = new Path();
		for (int x = 0; x <= w; x += 2) {
			double db = Math.max(-20, Math.min(20, responseDb(channel, 20 * Math.pow(1000, x / w))));
			float y = (float) (h / 2 - db * h / 40);
			if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
		}
		canvas.drawPath(path, curve);
	}
}
