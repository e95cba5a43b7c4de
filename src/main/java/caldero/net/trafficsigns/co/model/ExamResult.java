/*
 * Holds one saved exam answer as BLHelper reads it, and turns a list of them into the
 * comma-separated id string that BLHelper.getSignsForExam takes as the ids to leave out.
 */
package caldero.net.trafficsigns.co.model;

import java.util.ArrayList;

/**
 * One row of the exam_results table: the sign's id and 1 for a right answer, 0 for a wrong one.
 */
public class ExamResult {

	private Long id;
	private int results;

	public ExamResult(Long id, int results) {
		this.id = id;
		this.results = results;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Joins the results' sign ids with commas, "" for none.
	 */
	public static String getIdsByArray(ArrayList<ExamResult> examResults) {
		StringBuilder ids = new StringBuilder();
		for (ExamResult examResult : examResults) {
			if (ids.length() > 0) {
				ids.append(",");
			}
			ids.append(examResult.getId());
		}
		return ids.toString();
	}
}
