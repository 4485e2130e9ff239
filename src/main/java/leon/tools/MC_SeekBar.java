package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/** The main volume bar on Home, 0..66. */
public class MC_SeekBar extends SeekBarView {

	public interface OnMC_SeekBarChangeListener {
		void onProgressChanged(MC_SeekBar vs_SeekBar, int progress, boolean fromUser);
	}

	private OnMC_SeekBarChangeListener listener;

	public MC_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 66);
	}

	public void setOnMCLSeekBarChangeListener(OnMC_SeekBarChangeListener l) {
		listener = l;
	}

	@Override
	void onUserProgress(int value) {
		if (listener != null) listener.onProgressChanged(this, value, true);
	}
}
