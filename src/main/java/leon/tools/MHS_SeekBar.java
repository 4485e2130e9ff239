package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar of the weight page's input rows and of the EQ page's bandwidth. Its range is 0..295, the
 * bandwidth's, until setProgressMax sets another.
 */
public class MHS_SeekBar extends SeekBarView {

	public interface OnMSBSeekBarChangeListener {
		void onProgressChanged(MHS_SeekBar mhs_SeekBar, int progress, boolean fromUser);
	}

	private OnMSBSeekBarChangeListener listener;

	public MHS_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 295);
	}

	public void setOnSeekBarChangeListener(OnMSBSeekBarChangeListener l) {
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
