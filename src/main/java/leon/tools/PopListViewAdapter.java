package leon.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The rows of a popup list: one line of text for each string, in the given typeface style. */
public class PopListViewAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> items;
	private final int textStyle;

	public PopListViewAdapter(Context context, List<String> items, int textStyle) {
		this.context = context;
		this.items = items;
		this.textStyle = textStyle;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setText(items.get(position));
		row.setTypeface(null, textStyle);
		row.setTextColor(Color.WHITE);
		row.setTextSize(18);
		row.setPadding(24, 16, 24, 16);
		return row;
	}
}
