package leon.tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The settings pager. setNoScroll(true) turns swiping between pages off, so only the bottom tabs
 * change the page; setNoScrollOnIntercept(true) keeps the pager from taking a touch from the bar
 * being dragged inside a page.
 */
public class MVP_ViewPage extends ViewPager {
	private boolean noScroll = false;
	private boolean noScrollOnIntercept = false;

	public MVP_ViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScroll(boolean no) {
		noScroll = no;
	}

	public void setNoScrollOnIntercept(boolean no) {
		noScrollOnIntercept = no;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (noScroll || noScrollOnIntercept) return false;
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (noScroll) return false;
		return super.onTouchEvent(event);
	}
}
