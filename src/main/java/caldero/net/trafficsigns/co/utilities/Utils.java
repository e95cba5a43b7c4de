/*
 * Two helpers the sign screens share: the display size used to scale pictures, and loading a
 * sign's picture from the app's assets.
 */
package caldero.net.trafficsigns.co.utilities;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import caldero.net.trafficsigns.co.model.Sign;

public class Utils {

	/**
	 * The display's width and height in pixels, in that order.
	 */
	public static ArrayList<Integer> initScreenSize(Display display) {
		Point size = new Point();
		display.getSize(size);
		ArrayList<Integer> sizes = new ArrayList<Integer>();
		sizes.add(size.x);
		sizes.add(size.y);
		return sizes;
	}

	/**
	 * The sign's picture from assets "signs/", or null when it can't be read.
	 */
	public static Drawable getSignPicture(Context context, Sign sign) {
		try {
			// The file name comes from the sign's picture column, looked up under the assets
			// folder signs/.
			InputStream buffer = context.getAssets().open("signs/" + sign.getpicture());
			Drawable d = Drawable.createFromStream(buffer, null);
			buffer.close();
			return d;
		} catch (IOException e) {
			// The failure is logged and null returned, so callers get an empty image instead of an
			// exception.
			Log.e("IO", "Error loading " + sign.getpicture(), e);
			return null;
		}
	}
}
