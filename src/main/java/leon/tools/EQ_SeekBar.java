package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar of the delay, output gain and EQ band rows. Its range starts at 0 and ends at 60, the
 * output gain's top, until setProgressMax sets another.
 */
public class EQ_SeekBar extends SeekBarView {

	public interface OnMSBEQSeekBarChangeListener {
		void onProgressChanged(EQ_SeekBar mvs_SeekBar, int progress, boolean fromUser);
	}

	private OnMSBEQSeekBarChangeListener listener;

	public EQ_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 60);
	}

	public void setOnSeekBarChangeListener(OnMSBEQSeekBarChangeListener l) {
		listener = l;
	}

	public void setProgressMax(int progressMax) {
		setRange(0, progressMax);
	}

	@Override
	void onUserProgress(int value) {
		if (listener != null) listener.onProgressChanged(this, value, true);
	}
}
