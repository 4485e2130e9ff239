package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A horizontal scroll view for the EQ page's band columns. */
public class MHorizontalScrollView extends HorizontalScrollView {

	public MHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
