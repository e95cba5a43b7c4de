/*
 * Checks the exam flow in Robolectric against the database that AppTest makes fresh for each test.
 * lastSavedResult reads the newest exam_results row as "id:result" and color reads a button's
 * background colour; the tests use both to see what each answer saved and how the buttons were
 * marked. Other tests cover the entry screen, the information page and the banner preference.
 */
package caldero.net.trafficsigns.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import caldero.net.trafficsigns.co.model.Sign;
import caldero.net.trafficsigns.co.utilities.BLHelper;
import caldero.net.trafficsigns.co.utilities.DLHelper;

public class ExamTest extends AppTest {

	private String lastSavedResult() {
		Cursor c = DLHelper.getInstance(context).getReadableDatabase()
				.rawQuery("SELECT id, results FROM exam_results ORDER BY rowid DESC LIMIT 1", null);
		c.moveToFirst();
		String result = c.getLong(0) + ":" + c.getInt(1);
		c.close();
		return result;
	}

	private static int color(RadioButton button) {
		// The cast holds only while the button backgrounds are plain ColorDrawables.
		return ((ColorDrawable) button.getBackground()).getColor();
	}

	@Test
	public void entryScreenStartsTheExam() {
		SignExamActivity activity = Robolectric.buildActivity(SignExamActivity.class).setup().get();
		activity.btStart.performClick();
		assertEquals(ExamListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void examMarksSavesAdvancesAndRepeats() {
		// Every sign but three has a result, so this exam asks those three.
		BLHelper helper = new BLHelper(context);
		// With theme 0 and count 0 this returns every sign but the three, in random order.
		for (Sign sign : helper.getSignsForExam("10362,10363,10364", 0, 0l)) {
			helper.saveExamResult(sign.getId(), 1);
		}
		ExamListActivity activity = Robolectric.buildActivity(ExamListActivity.class).setup().get();
		assertEquals("1 / 3", activity.tvProgress.getText().toString());
		Sign shown = activity.sign;
		assertTrue(shown.getId() >= 10362 && shown.getId() <= 10364);
		// Only the button at correctIndex may carry the shown sign's name.
		int right = activity.correctIndex;
		for (int i = 0; i < 3; i++) {
			if (i == right) {
				assertEquals(shown.getname(), activity.buttons.get(i).getText().toString());
			} else {
				assertNotEquals(shown.getname(), activity.buttons.get(i).getText().toString());
			}
		}

		activity.buttons.get(right).performClick();
		assertEquals(shown.getId() + ":1", lastSavedResult());
		for (int i = 0; i < 3; i++) {
			assertEquals(i == right ? Color.GREEN : Color.RED, color(activity.buttons.get(i)));
		}
		// A second tap, on a wrong button, still saves a row, now with 0.
		activity.buttons.get((right + 1) % 3).performClick();
		assertEquals(shown.getId() + ":0", lastSavedResult());

		activity.btNext.performClick();
		assertEquals("2 / 3", activity.tvProgress.getText().toString());
		// Moving on resets the button colours to white.
		assertEquals(Color.WHITE, color(activity.buttons.get(0)));
		// From 2 / 3 one tap reaches the last sign and the next brings up the dialog.
		activity.btNext.performClick();
		activity.btNext.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Accepting the dialog restarts the exam on the same screen instead of finishing it.
		assertEquals("1 / 3", activity.tvProgress.getText().toString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void anAnsweredSignIsNotAskedInTheNextExam() {
		ExamListActivity first = Robolectric.buildActivity(ExamListActivity.class).setup().get();
		// One answer saves one row, which the next exam leaves out.
		first.buttons.get(0).performClick();
		ExamListActivity next = Robolectric.buildActivity(ExamListActivity.class).setup().get();
		// The fresh database holds only that one result, so exactly one sign drops out.
		assertEquals(first.signs.size() - 1, next.signs.size());
		for (Sign sign : next.signs) {
			assertNotEquals(first.sign.getId(), sign.getId());
		}
	}

	@Test
	public void informationPageHoldsAWebView() {
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		assertEquals(1, activity.llWeb.getChildCount());
		assertTrue(activity.llWeb.getChildAt(0) instanceof WebView);
		assertEquals(context.getString(R.string.important_information), activity.getActionBar().getTitle());
	}

	@Test
	public void bannerIsRequestedOnlyWhileTheAdPreferenceIsOn() {
		assertTrue(Robolectric.buildActivity(InfoActivity.class).setup().get().mAdView != null);
		// commit writes before it returns, so the next activity reads the preference as false.
		context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("adv", false).commit();
		assertEquals(null, Robolectric.buildActivity(InfoActivity.class).setup().get().mAdView);
	}
}
