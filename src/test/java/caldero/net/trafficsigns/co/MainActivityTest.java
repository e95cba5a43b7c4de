/*
 * Checks the start screen in Robolectric: the theme list with its three names, the theme id a tap
 * sends to GridActivity, and the screens the two buttons open.
 */
package caldero.net.trafficsigns.co;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

	@Test
	public void listsTheThemesAndOpensTheGridOfTheTappedOne() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lvThemes = activity.lvThemes;
		// The names appear in theme id order, as GetSignThemes sorts by id.
		assertEquals(3, lvThemes.getCount());
		assertEquals("Señalización preventiva", lvThemes.getItemAtPosition(0));
		assertEquals("Señalización informativa", lvThemes.getItemAtPosition(1));
		assertEquals("Señales reglamentarias", lvThemes.getItemAtPosition(2));

		// Position 1 is the second theme by id, 395, so that is the extra expected.
		lvThemes.performItemClick(null, 1, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GridActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(395L, next.getLongExtra("101", -1l));
	}

	@Test
	public void buttonsLeadToTheExamAndTheInformationPage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.btExam.performClick();
		assertEquals(SignExamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Each getNextStartedActivity call takes the next started intent off the queue, so this
		// reads the information page's.
		activity.btInfo.performClick();
		assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
