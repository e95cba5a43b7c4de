/*
 * Maps the screens' requests to SQL on one database from DLHelper's shared instance and turns rows
 * into model objects. readSignThemes and readSigns read columns by position, so each SELECT must
 * list them in constructor order. saveExamResult and getExamResults write and read the rows whose
 * ids feed getSignsForExam's exclusion list.
 */
package caldero.net.trafficsigns.co.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import caldero.net.trafficsigns.co.model.ExamResult;
import caldero.net.trafficsigns.co.model.Sign;
import caldero.net.trafficsigns.co.model.SignTheme;

/**
 * Reads and writes the screens' data in the database that DLHelper owns.
 */
public class BLHelper {

	/**
	 * The column order id, picture, name, description matches readSigns' getLong(0) to
	 * getString(3) and the Sign constructor.
	 */
	private static final String SIGN_COLUMNS = "SELECT id, picture, name, description FROM signs";

	private SQLiteDatabase db;

	public BLHelper(Context context) {
		db = DLHelper.getInstance(context).getWritableDatabase();
	}

	public ArrayList<SignTheme> GetSignThemes() {
		return readSignThemes("SELECT id, name FROM signs_theme ORDER BY id", null);
	}

	/**
	 * An id that no row has gives an empty theme, never null.
	 */
	public SignTheme GetSignThemeById(Long id) {
		ArrayList<SignTheme> themes = readSignThemes("SELECT id, name FROM signs_theme WHERE id = ?",
				new String[] { String.valueOf(id) });
		// Callers such as SignActivity call getname() at once, so the fallback gives a blank name
		// instead of null.
		return themes.isEmpty() ? new SignTheme(null, "") : themes.get(0);
	}

	public ArrayList<Sign> GetSignsList(Long themeId) {
		return readSigns(SIGN_COLUMNS + " WHERE theme_id = ? ORDER BY id", new String[] { String.valueOf(themeId) });
	}

	public Sign GetSignById(Long id) {
		ArrayList<Sign> signs = readSigns(SIGN_COLUMNS + " WHERE id = ?", new String[] { String.valueOf(id) });
		return signs.isEmpty() ? null : signs.get(0);
	}

	/**
	 * Signs whose id is not among ids (comma-separated, may be empty), in random order: count of them
	 * at most when count > 0, all when it is 0, and only the theme's unless themeId is null or 0.
	 * When every sign is excluded the exclusion is dropped, so a finished exam starts over.
	 */
	public ArrayList<Sign> getSignsForExam(String ids, int count, Long themeId) {
		ArrayList<String> args = new ArrayList<String>();
		// 1 = 1 lets each later condition start with AND whether or not the theme filter was
		// added.
		String where = " WHERE 1 = 1";
		if (themeId != null && themeId != 0) {
			where += " AND theme_id = ?";
			args.add(String.valueOf(themeId));
		}
		String all = where;
		// A set drops repeated ids; saveExamResult inserts a new row per answer, so one sign can
		// appear twice.
		LinkedHashSet<String> excluded = new LinkedHashSet<String>();
		for (String id : ids.split(",")) {
			if (!id.trim().isEmpty()) {
				excluded.add(id.trim());
			}
		}
		// One ? per id: ids "10362,10363" with theme 394 give WHERE 1 = 1 AND theme_id = ? AND id
		// NOT IN (?,?) and arguments 394, 10362, 10363.
		if (!excluded.isEmpty()) {
			where += " AND id NOT IN (" + TextUtils.join(",", Collections.nCopies(excluded.size(), "?")) + ")";
		}
		ArrayList<String> whereArgs = new ArrayList<String>(args);
		whereArgs.addAll(excluded);
		ArrayList<Sign> signs = readSigns(SIGN_COLUMNS + where + " ORDER BY RANDOM()", whereArgs.toArray(new String[0]));
		if (signs.isEmpty()) {
			signs = readSigns(SIGN_COLUMNS + all + " ORDER BY RANDOM()", args.toArray(new String[0]));
		}
		// Rows come in random order, so the first count of them are a random pick; the copy
		// detaches the result from subList's view.
		if (count > 0 && signs.size() > count) {
			signs = new ArrayList<Sign>(signs.subList(0, count));
		}
		return signs;
	}

	public ArrayList<ExamResult> getExamResults() {
		ArrayList<ExamResult> results = new ArrayList<ExamResult>();
		Cursor c = db.rawQuery("SELECT id, results FROM exam_results", null);
		while (c.moveToNext()) {
			results.add(new ExamResult(c.getLong(0), c.getInt(1)));
		}
		c.close();
		return results;
	}

	public void saveExamResult(Long id, int result) {
		db.execSQL("INSERT INTO exam_results (id, results) VALUES (?, ?)", new Object[] { id, result });
	}

	private ArrayList<SignTheme> readSignThemes(String sql, String[] args) {
		ArrayList<SignTheme> themes = new ArrayList<SignTheme>();
		Cursor c = db.rawQuery(sql, args);
		while (c.moveToNext()) {
			themes.add(new SignTheme(c.getLong(0), c.getString(1)));
		}
		c.close();
		return themes;
	}

	private ArrayList<Sign> readSigns(String sql, String[] args) {
		ArrayList<Sign> signs = new ArrayList<Sign>();
		Cursor c = db.rawQuery(sql, args);
		while (c.moveToNext()) {
			signs.add(new Sign(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)));
		}
		c.close();
		return signs;
	}
}
