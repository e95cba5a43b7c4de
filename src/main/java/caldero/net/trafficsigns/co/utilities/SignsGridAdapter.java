/*
 * Feeds a sign list to a list view: each row is inflated from item_sign when none is reused, then
 * given the sign's picture and name. The square picture side is worked out once, in the
 * constructor.
 */
package caldero.net.trafficsigns.co.utilities;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import caldero.net.trafficsigns.co.R;
import caldero.net.trafficsigns.co.model.Sign;

/**
 * Shows each sign's picture, from assets "signs/", above its name, a third of the display wide.
 */
public class SignsGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Sign> signs;
	private int pictureSize;

	public SignsGridAdapter(Context context, ArrayList<Sign> signs, Display display) {
		this.context = context;
		this.signs = signs;
		// Width in pixels divided by three with integer division, e.g. 1080 gives 360 and 1000
		// gives 333.
		this.pictureSize = Utils.initScreenSize(display).get(0) / 3;
	}

	@Override
	public int getCount() {
		return signs.size();
	}

	@Override
	public Object getItem(int position) {
		return signs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return signs.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sign, parent, false);
		}
		Sign sign = signs.get(position);
		ImageView ivPicture = (ImageView) convertView.findViewById(R.id.ivPicture);
		// Every view is reset in full each time, so a reused row keeps nothing of the sign it
		// showed before; a null picture clears the image.
		ivPicture.setLayoutParams(new LinearLayout.LayoutParams(pictureSize, pictureSize));
		ivPicture.setImageDrawable(Utils.getSignPicture(context, sign));
		((TextView) convertView.findViewById(R.id.tvName)).setText(sign.getname());
		return convertView;
	}
}
