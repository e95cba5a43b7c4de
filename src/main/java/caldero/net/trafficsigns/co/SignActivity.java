/*
 * Lists the signs of one theme: onCreate reads the theme id under "101" and titles the action bar
 * with the theme's name. It fills the list through SignsGridAdapter and, on a tap, starts
 * DetailSignActivity with the tapped sign's id under the same key.
 */
package caldero.net.trafficsigns.co;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.util.ArrayList;

import caldero.net.trafficsigns.co.model.Sign;
import caldero.net.trafficsigns.co.utilities.BLHelper;
import caldero.net.trafficsigns.co.utilities.SignsGridAdapter;

/**
 * The signs of the theme under "101" as a list, the same as GridActivity's grid.
 */
public class SignActivity extends Activity {

	ListView lvSigns;
	Context context;
	BLHelper helper;

	private Long signThemeId;
	private ArrayList<Sign> signs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);

		helper = new BLHelper(this);
		context = this;
		// A missing extra gives -1, and GetSignThemeById then returns an empty theme, so the title
		// is blank rather than failing.
		signThemeId = getIntent().getLongExtra("101", -1l);

		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(helper.GetSignThemeById(signThemeId).getname());

		signs = helper.GetSignsList(signThemeId);
		lvSigns = (ListView) findViewById(R.id.lvSigns);
		// The display is passed so the adapter can size each picture to a third of its width.
		lvSigns.setAdapter(new SignsGridAdapter(context, signs, getWindowManager().getDefaultDisplay()));
		lvSigns.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, DetailSignActivity.class);
				intent.putExtra("101", signs.get(position).getId());
				startActivity(intent);
			}
		});
	}
}
