package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/** A volume bar, 0..66, for a page that listens with OnMCSeekBarChangeListener. */
public class MCSeekBar extends SeekBarView {

	public interface OnMCSeekBarChangeListener {
		void onProgressChanged(MCSeekBar mcSeekBar, int progress, boolean fromUser);
	}

	private OnMCSeekBarChangeListener listener;

	public MCSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 66);
	}

	public void setOnMCSeekBarChangeListener(OnMCSeekBarChangeListener l) {
		listener = l;
	}

	@Override
	void onUserProgress(int value) {
		if (listener != null) listener.onProgressChanged(this, value, true);
	}
}
