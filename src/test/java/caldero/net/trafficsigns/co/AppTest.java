/*
 * Base for the app's Robolectric tests: it gives them the test application as context and, before
 * each test, clears the static instances of DLHelper and AppPreferences.
 */
package caldero.net.trafficsigns.co;

import android.content.Context;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import caldero.net.trafficsigns.co.utilities.AppPreferences;
import caldero.net.trafficsigns.co.utilities.DLHelper;

/**
 * Robolectric gives each test a new application and data folder, while the app's singletons would
 * keep the previous test's: each test starts them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void resetSingletons() throws Exception {
		for (Class<?> type : new Class<?>[] { DLHelper.class, AppPreferences.class }) {
			Field instance = type.getDeclaredField("mInstance");
			instance.setAccessible(true);
			// With null as target the static field is set; the next getInstance then builds a
			// fresh instance on this test's application.
			instance.set(null, null);
		}
	}
}
