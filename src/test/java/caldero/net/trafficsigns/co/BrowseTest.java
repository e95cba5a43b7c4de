/*
 * Drives the browsing screens in Robolectric and checks what each shows and which screen it starts
 * with which "101" extra. Grid tests go through startGrid, which builds the activity and then lets
 * its background work and main-thread messages run before any assertion. The other screens are
 * built with setup() alone.
 */
package caldero.net.trafficsigns.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import caldero.net.trafficsigns.co.model.Sign;

public class BrowseTest extends AppTest {

	/**
	 * A paused executor holds AsyncTask work until runAll, so the test decides when it runs.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	private GridActivity startGrid(Intent intent) {
		GridActivity activity = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
		// Runs the queued background work, then idle() delivers what it posted to the main looper;
		// the grid's results appear only after both.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void assertOpens(Class<?> screen, long id, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// -1 is the default when the extra is missing, so a screen started without an id fails the
		// check.
		assertEquals(id, intent.getLongExtra("101", -1l));
	}

	@Test
	public void gridShowsTheThemesSignsAndATapOpensTheDetail() {
		GridActivity activity = startGrid(new Intent(context, GridActivity.class).putExtra("101", 394l));
		assertEquals("Señalización preventiva", activity.getActionBar().getTitle());
		// The expected title and count come from the bundled database's theme 394.
		assertEquals(66, activity.gvCategories.getCount());

		Sign sign = (Sign) activity.gvCategories.getItemAtPosition(5);
		activity.gvCategories.performItemClick(null, 5, 0);
		assertOpens(DetailSignActivity.class, sign.getId(), shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void gridWithoutThemeGoesHome() {
		GridActivity activity = startGrid(new Intent(context, GridActivity.class));
		// Without an extra the grid is expected to start MainActivity and finish itself.
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listMenuItemOpensTheListOfTheSameTheme() {
		GridActivity activity = startGrid(new Intent(context, GridActivity.class).putExtra("101", 395l));
		shadowOf(activity).clickMenuItem(R.id.action_list);
		assertOpens(SignActivity.class, 395l, shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listShowsTheThemesSignsAndATapOpensTheDetail() {
		SignActivity activity = Robolectric.buildActivity(SignActivity.class,
				new Intent(context, SignActivity.class).putExtra("101", 398l)).setup().get();
		assertEquals("Señales reglamentarias", activity.getActionBar().getTitle());
		assertEquals(28, activity.lvSigns.getCount());

		activity.lvSigns.performItemClick(null, 27, 0);
		// GetSignsList orders by id, so position 27, the last of 28, is the theme's highest id,
		// 10554.
		assertOpens(DetailSignActivity.class, 10554l, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void detailShowsTheSign() {
		DetailSignActivity activity = Robolectric.buildActivity(DetailSignActivity.class,
				new Intent(context, DetailSignActivity.class).putExtra("101", 10554l)).setup().get();
		assertEquals("Velocidad máxima", activity.tvName.getText().toString());
		assertTrue(activity.tvDescription.getText().toString().startsWith("Esta señal se empleará para notificar la velocidad máxima"));
		// A non-null drawable shows that the picture asset was found and read.
		assertTrue(activity.ivPicture.getDrawable() != null);
	}

	@Test
	public void upArrowGoesBackToTheParent() {
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		// clickMenuItem returns whether the activity handled the home item.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
		ExamListActivity exam = Robolectric.buildActivity(ExamListActivity.class).setup().get();
		assertTrue(shadowOf(exam).clickMenuItem(android.R.id.home));
		assertEquals(SignExamActivity.class.getName(), exam.getParentActivityIntent().getComponent().getClassName());
	}
}
