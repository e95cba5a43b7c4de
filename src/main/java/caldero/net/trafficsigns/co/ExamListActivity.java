/*
 * Runs a three-choice quiz over traffic signs. Each question shows a sign image from the app's
 * assets. The sign's own name goes on one radio button at a random position, and the other two
 * buttons get names from a second helper query keyed by that sign's id. Tapping a choice colours
 * the buttons and stores a pass or fail result through BLHelper. Next advances qIndex and, after
 * the last sign, offers to restart from zero or close the screen. The fields sign, correctIndex
 * and buttons link showQuestion to showResults, so a question must be shown before any answer is
 * tapped.
 */
package caldero.net.trafficsigns.co;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import caldero.net.trafficsigns.co.model.ExamResult;
import caldero.net.trafficsigns.co.model.Sign;
import caldero.net.trafficsigns.co.utilities.AppPreferences;
import caldero.net.trafficsigns.co.utilities.BLHelper;
import caldero.net.trafficsigns.co.utilities.Utils;

public class ExamListActivity extends Activity {

	AdView mAdView;

	BLHelper helper;
	Context context;
	/**
	 * The exam's question list, loaded once in onCreate; qIndex indexes into it and must stay
	 * below its size whenever showQuestion runs.
	 */
	ArrayList<Sign> signs;
	ImageView ibImg;
	Button btNext, btMore;

	int qIndex = 0;
	AssetManager assets;

	ArrayList<Integer> sizes;

	/**
	 * Holds rb1, rb2 and rb3 in that order, so list positions 0 to 2 are the same indexes that
	 * correctIndex and the click handlers use.
	 */
	ArrayList<RadioButton> buttons;
	RadioButton rb1;
	RadioButton rb2;
	RadioButton rb3;
	
	TextView tvProgress;
	
	Sign sign;
	
	AlertDialog alertDialog;

	/**
	 * Position (0 to 2) of the button that holds the right answer; showQuestion chooses it and
	 * showResults reads it.
	 */
	int correctIndex;
	private InterstitialAd mInterstitialAd;
	private Long signThemeId;
	Boolean questionFinished = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_list);

		helper = new BLHelper(this);
		context = this;
		assets = this.getAssets();

		this.sizes = Utils.initScreenSize(getWindowManager().getDefaultDisplay());

		ibImg = (ImageView) findViewById(R.id.ibImg);

		buttons = new ArrayList<RadioButton>();
		rb1 = (RadioButton) findViewById(R.id.rb1);
		rb2 = (RadioButton) findViewById(R.id.rb2);
		rb3 = (RadioButton) findViewById(R.id.rb3);
		buttons.add(rb1);
		buttons.add(rb2);
		buttons.add(rb3);
		
		tvProgress = (TextView) findViewById(R.id.tvProgress); 
		
		btNext = (Button) findViewById(R.id.btNext);
		btNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				qIndex++;
				// The index is advanced first and then tested. With 10 signs, pressing Next on the
				// tenth (qIndex 9) makes qIndex 10; 10 >= 11 fails, so the exam-over dialog opens
				// instead of reading past the end.
				if(signs.size() >= qIndex+1){
						showQuestion();			
				} else{
					// Kept in a field because both button handlers call dismiss() on it.
					alertDialog = new AlertDialog.Builder(context)
					.setTitle(R.string.exam_over)
					.setMessage(R.string.repeat)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialogInterface, int i) {
					    	// Yes restarts at the first sign without reloading the list, so the
					    	// same signs return in the same order.
					    	qIndex = 0;
							showQuestion();		
							alertDialog.dismiss();
					    }
					})
					.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialogInterface, int i) {
					        finish();
					        alertDialog.dismiss();
					    }
					})
					.create();					
					alertDialog.show();			 
				}
			}
		});

		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		String title = this.getResources().getString(R.string.title_activity_exam_list);
		ab.setTitle(title);
		
		// The ids gathered from the stored exam results are passed to the helper, which returns
		// the signs used as questions.
		signs = helper.getSignsForExam(ExamResult.getIdsByArray(helper.getExamResults()), 0, 0l);
		
		showQuestion();
		showAds();
	}

	private void showAds() {
		if(AppPreferences.getInstance(this).getAdv()){
			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	}

	private void setFullAd(){
		Random r = new Random();
		// nextInt(10) gives 0 to 9, so matching 5 or 8 loads an interstitial roughly two times in
		// ten.
		int roll = r.nextInt(10);
		if(roll == 5 || roll == 8){
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			mInterstitialAd.setAdListener(new AdListener() {
		
				@Override
				public void onAdLoaded() {
					// Showing it from the load callback makes the ad appear as soon as the request
					// completes.
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}				
				}
		
				@Override
				public void onAdClosed() {
				}
		
			});
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void gotoCancel() {
		startActivity(new Intent(this, SignExamActivity.class));
		finish();
	}	
	
	protected void showQuestion() {
		sign = signs.get(qIndex);
		setImage(sign);	
		ArrayList<Sign> generatedSigns = helper.getSignsForExam(sign.getId().toString(), 4, signThemeId);
		
		Random r = new Random();
		// nextInt(3) yields 0, 1 or 2, one value per button.
		correctIndex = r.nextInt(3);
			
		// The loop fills every button: the correct slot gets the shown sign's name and the other
		// two take generatedSigns at the same index. With correctIndex 0 it reads entries 1 and 2,
		// so that list needs at least three entries.
		for(int i = 0; i <3; i++){
			if(i == correctIndex){
				setButtonText(i, sign.getname());
			}else{
				setButtonText(i, generatedSigns.get(i).getname());
			}
		}
		// Clears the green and red marks that showResults left on the previous question.
		for (RadioButton radioButton : buttons) {
			radioButton.setBackgroundColor(Color.WHITE);
		}
		setProgress();
	}


	protected void setButtonText(final int index, String text) {
		buttons.get(index).setText(text);
		// Unchecking and rebinding on every question makes a click report this button's own index
		// to showResults.
		buttons.get(index).setChecked(false);
		buttons.get(index).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				showResults(index);
			}
		});
	}

	protected void setImage(Sign sign) {
		InputStream buffer = null;
		try {
			buffer = assets.open("signs/" + sign.getpicture());
		} catch (IOException e1) {
			try {
				buffer = assets.open("signs/" + sign.getpicture());
			} catch (IOException e) {
				try {
					buffer = assets.open("signs/" + sign.getpicture());
				} catch (IOException e2) {
					Log.e("IO", "Error loading " + sign.getpicture(), e2);
				}
			}
		}

		// The stream is decoded fully into a drawable before it is closed.
		Drawable d = Drawable.createFromStream(buffer, null);
		try {
			if (buffer != null) buffer.close();
		} catch (IOException e) {
		}

		ibImg.setImageDrawable(d);
	}

	protected void setButtonImage(final int index, String id) {
		InputStream ims = null;
		// Tries the name with .png, then .jpg, then .gif, and logs only when all three opens fail.
		try {
			ims = assets.open(id + ".png");
		} catch (IOException e1) {
			try {
				ims = assets.open(id + ".jpg");
			} catch (IOException e) {
				try {
					ims = assets.open(id + ".gif");
				} catch (IOException e2) {
					Log.e("IO", "Error loading " + sign.getpicture(), e2);
				}
			}
		}

		Drawable d = Drawable.createFromStream(ims, null);
		try {
			if (ims != null) ims.close();
		} catch (IOException e) {
		}

		buttons.get(index).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				showResults(index);
			}
		});
	}

	protected void showResults(int i) {
		int c = 0;
		// Colours every button, whichever one was tapped: the button at correctIndex turns green
		// and the rest turn red.
		for (RadioButton radioButton : buttons) {
			if(c==correctIndex){
				radioButton.setBackgroundColor(Color.GREEN);
			}else{
				radioButton.setBackgroundColor(Color.RED);
			}
			c++;
		}
		// Stores 1 for a right answer and 0 for a wrong one against the current sign's id.
		if(i==correctIndex){
			helper.saveExamResult(sign.getId(), 1);
		}else{
			helper.saveExamResult(sign.getId(), 0);
		}
		questionFinished = true;
	}

	private void setProgress() {
		// Shows the 1-based position; for example, qIndex 2 of 10 signs reads "3 / 10".
		tvProgress.setText(String.format("%s / %s", qIndex+1, signs.size()));		
	}
}
