/*
 * Lists the sign themes by name and opens the next screens: a tap on a theme starts GridActivity
 * with that theme's id, and the two buttons start the exam entry screen and the information page.
 * onCreate reads the themes once through BLHelper and keeps them, so a list position maps back to
 * its theme.
 */
package caldero.net.trafficsigns.co;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import caldero.net.trafficsigns.co.model.SignTheme;
import caldero.net.trafficsigns.co.utilities.BLHelper;

/**
 * The start screen: the sign themes by name, the exam and the information page.
 */
public class MainActivity extends Activity {

	ListView lvThemes;
	Button btExam, btInfo;
	Context context;
	BLHelper helper;

	private ArrayList<SignTheme> themes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		helper = new BLHelper(this);
		// The listeners are anonymous classes, where this would mean the listener, so they start
		// screens through this field.
		context = this;

		themes = helper.GetSignThemes();
		// Names are added in the order of themes, so a row's position is also its index in themes;
		// GetSignThemes orders them by id.
		ArrayList<String> names = new ArrayList<String>();
		for (SignTheme theme : themes) {
			names.add(theme.getname());
		}

		lvThemes = (ListView) findViewById(R.id.lvThemes);
		lvThemes.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		lvThemes.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// GridActivity reads the theme id as a long under "101".
				Intent intent = new Intent(context, GridActivity.class);
				intent.putExtra("101", themes.get(position).getId());
				startActivity(intent);
			}
		});

		btExam = (Button) findViewById(R.id.btExam);
		btExam.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, SignExamActivity.class));
			}
		});

		btInfo = (Button) findViewById(R.id.btInfo);
		btInfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, InfoActivity.class));
			}
		});
	}
}
