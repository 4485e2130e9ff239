package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** An output channel button that belongs to a link group (0 = none). */
public class M_Button extends Button {
	private int group = 0;

	public M_Button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getGroup() {
		return group;
	}
}
