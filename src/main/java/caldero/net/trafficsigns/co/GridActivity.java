/*
 * Shows the signs of one theme in a grid. onCreate reads the theme id from the intent, sets the
 * action bar title from that theme and starts UpdateListTask. The task fetches the signs off the
 * UI thread behind a progress dialog, then installs a SignsGridAdapter and a click handler that
 * opens DetailSignActivity for the tapped sign. The list menu item switches to SignActivity for
 * the same theme and closes this screen.
 */
package caldero.net.trafficsigns.co;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import caldero.net.trafficsigns.co.model.Sign;
import caldero.net.trafficsigns.co.model.SignTheme;
import caldero.net.trafficsigns.co.utilities.AppPreferences;
import caldero.net.trafficsigns.co.utilities.BLHelper;
import caldero.net.trafficsigns.co.utilities.SignsGridAdapter;

public class GridActivity extends Activity {

	AdView mAdView;

	GridView gvCategories;
	Context context;
	BLHelper helper;

	private Long signThemeId;
	ProgressDialog pdia;
	private ArrayList<Sign> signs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);

		helper = new BLHelper(this);

		context = this;
		// The theme id arrives under the key "101"; -1 means the extra is missing and sends the
		// user back to MainActivity.
		signThemeId = getIntent().getLongExtra("101", -1l);
		if(signThemeId==-1){
			gotoCancel(); 
		}
		
		// The theme record supplies the action bar title.
		SignTheme st = helper.GetSignThemeById(signThemeId);

		gvCategories = (GridView) findViewById(R.id.gvCategories);
		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(st.getname());
		
		updateList();
		showAds();
	}

	private void showAds() {
		if(AppPreferences.getInstance(this).getAdv()){
			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	}

	@Override
	protected void onDestroy() {
		// The task may still be loading; its dialog must not outlive this window.
		pdia.dismiss();
		super.onDestroy();
	}

	private void gotoCancel() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	private void updateList() {
		UpdateListTask updateListTask = new UpdateListTask();
		// The task takes no parameters, and doInBackground ignores them.
		updateListTask.execute((Object[]) null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_grid, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Every item other than the list switch, including home/up, falls through to the default
		// handling.
		if (id != R.id.action_list) {
			return super.onOptionsItemSelected(item);
		}

		// Switches to the list view of the same theme, passing its id under the same "101" key,
		// and closes the grid.
		Intent i = new Intent(this, SignActivity.class);
		i.putExtra("101", signThemeId);
		startActivity(i);
		finish();
		return true;
	}

	/**
	 * Loads the theme's signs off the UI thread. The progress dialog stays up from onPreExecute
	 * until onPostExecute, or until the activity is destroyed.
	 */
	private class UpdateListTask extends AsyncTask<Object, Void, ArrayList<Sign>> {

		/**
		 * Runs on the UI thread before the background work; pdia is a field so that onPostExecute
		 * and onDestroy can both dismiss it.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			pdia = new ProgressDialog(context);
			pdia.setMessage("Loading...");
			pdia.show();
		}

		@Override
		protected ArrayList<Sign> doInBackground(Object... params) {
			return helper.GetSignsList(signThemeId);
		}

		@Override
		protected void onPostExecute(ArrayList<Sign> result) {
			pdia.dismiss(); 
			// Kept in the field so that the click listener indexes the same list the adapter
			// shows, which makes grid position equal to list index.
			signs = result;
			SignsGridAdapter signGridAdapter = new SignsGridAdapter(context, signs, getWindowManager().getDefaultDisplay());
			gvCategories.setAdapter(signGridAdapter);
			
			gvCategories.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Sign sign = signs.get(position);
					Intent intent = new Intent(context, DetailSignActivity.class);
					// DetailSignActivity receives the sign id under "101".
					intent.putExtra("101", sign.getId());
					context.startActivity(intent);
				}
			});
		}
	}
}
