package leon.android;

import BF.android.bf_dbp460a.R;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import leon.tools.PopListViewAdapter;

/** The about button's popup: a list under a view of the activity, with the item About. */
public class PopupMenuActivity {

	public interface OnItemClickListener {
		void onClick(int item, String str);
	}

	private final Activity activity;
	private final List<String> items = new ArrayList<String>();
	private OnItemClickListener listener;

	public PopupMenuActivity(Activity activity) {
		this.activity = activity;
		items.add(activity.getString(R.string.About));
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		listener = l;
	}

	/** Shows the popup under the view with the id viewId. */
	public void showLocation(int viewId) {
		View content = activity.getLayoutInflater().inflate(R.layout.pop, null);
		final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xoverfo_bg));
		ListView list = (ListView) content.findViewById(R.id.lv_pop);
		list.setAdapter(new PopListViewAdapter(activity, items, 0));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				window.dismiss();
				if (listener != null) listener.onClick(position, items.get(position));
			}
		});
		window.showAsDropDown(activity.findViewById(viewId));
	}
}
