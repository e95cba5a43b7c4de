/*
 * Keeps one shared instance over the private "app_preferences" file, built on the first
 * getInstance call from the application context and reused after.
 */
package caldero.net.trafficsigns.co.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. The ad preference is on until it is set otherwise.
 */
public class AppPreferences {

	private static AppPreferences mInstance;

	private SharedPreferences preferences;

	private AppPreferences(Context context) {
		preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
	}

	public static AppPreferences getInstance(Context ctx) {
		if (null == mInstance) {
			// The application context outlives any activity, so the static instance keeps no
			// activity alive.
			mInstance = new AppPreferences(ctx.getApplicationContext());
		}
		return mInstance;
	}

	public boolean getAdv() {
		return preferences.getBoolean("adv", true);
	}
}
