/*
 * Shows the exam's entry screen with the up arrow enabled; tapping its start button opens
 * ExamListActivity, which runs the exam itself.
 */
package caldero.net.trafficsigns.co;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The exam's entry screen: its button starts the exam.
 */
public class SignExamActivity extends Activity {

	Button btStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_exam);

		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		btStart = (Button) findViewById(R.id.btStart);
		btStart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// SignExamActivity.this names the activity, since a plain this inside the listener
				// would be the listener.
				startActivity(new Intent(SignExamActivity.this, ExamListActivity.class));
			}
		});
	}
}
