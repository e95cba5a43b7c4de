/*
 * Checks BLHelper against the bundled database, made fresh for each test by AppTest: the exam sign
 * filters, the start-over fallback, saving a result, the empty theme and the upgrade from version
 * 1.
 */
package caldero.net.trafficsigns.co.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;

import caldero.net.trafficsigns.co.AppTest;
import caldero.net.trafficsigns.co.model.ExamResult;
import caldero.net.trafficsigns.co.model.Sign;

public class BLHelperTest extends AppTest {

	/**
	 * Compares by id set, since exam signs come back in random order.
	 */
	private static HashSet<Long> ids(ArrayList<Sign> signs) {
		HashSet<Long> ids = new HashSet<Long>();
		for (Sign sign : signs) {
			ids.add(sign.getId());
		}
		return ids;
	}

	@Test
	public void examSignsExcludeTheGivenIdsCapAtCountAndKeepToATheme() {
		BLHelper helper = new BLHelper(context);
		ArrayList<Sign> preventive = helper.getSignsForExam("10362,10363", 0, 394l);
		// Theme 394 holds 66 signs, as BrowseTest expects, and two are left out: 64.
		assertEquals(64, preventive.size());
		HashSet<Long> theme = ids(helper.GetSignsList(394l));
		assertTrue(theme.containsAll(ids(preventive)));
		assertFalse(ids(preventive).contains(10362l) || ids(preventive).contains(10363l));

		assertEquals(157, helper.getSignsForExam("", 0, 0l).size());
		// A null theme means every theme, and count 4 cuts the random list to four.
		ArrayList<Sign> four = helper.getSignsForExam("10554", 4, null);
		assertEquals(4, four.size());
		assertFalse(ids(four).contains(10554l));
	}

	@Test
	public void examStartsOverOnceEverySignHasAResult() {
		BLHelper helper = new BLHelper(context);
		for (Sign sign : helper.getSignsForExam("", 0, 0l)) {
			helper.saveExamResult(sign.getId(), 0);
		}
		ArrayList<ExamResult> results = helper.getExamResults();
		assertEquals(157, results.size());
		// All 157 ids are excluded, the first query finds nothing, and the fallback returns every
		// sign again.
		assertEquals(157, helper.getSignsForExam(ExamResult.getIdsByArray(results), 0, 0l).size());
	}

	@Test
	public void savedResultComesBack() {
		BLHelper helper = new BLHelper(context);
		helper.saveExamResult(10400l, 1);
		assertEquals("10400", ExamResult.getIdsByArray(helper.getExamResults()));
	}

	@Test
	public void unknownThemeIsEmptyNotNull() {
		assertNotNull(new BLHelper(context).GetSignThemeById(-1l));
	}

	@Test
	public void upgradeFromVersionOneAddsFavorites() {
		// The databases folder need not exist in a fresh data folder, and openOrCreateDatabase
		// needs it.
		context.getDatabasePath("zhtrafficsignscolombia.sqlite").getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("zhtrafficsignscolombia.sqlite"), null);
		old.execSQL("CREATE TABLE exam_results (id INTEGER , results INTEGER);");
		old.setVersion(1);
		old.close();

		// A new DLHelper on the version 1 file is expected to upgrade it and add the favorites
		// table.
		Cursor c = new DLHelper(context).getReadableDatabase()
				.rawQuery("SELECT name FROM sqlite_master WHERE name = 'favorites'", null);
		assertEquals(1, c.getCount());
		c.close();
	}
}
