/*
 * Shows one sign: onCreate looks it up through BLHelper by the long id under "101", then fills the
 * action bar title, the picture that Utils loads from assets, the name and the description.
 */
package caldero.net.trafficsigns.co;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import caldero.net.trafficsigns.co.model.Sign;
import caldero.net.trafficsigns.co.utilities.BLHelper;
import caldero.net.trafficsigns.co.utilities.Utils;

/**
 * One sign, whose id arrives under "101": its picture, name and description.
 */
public class DetailSignActivity extends Activity {

	ImageView ivPicture;
	TextView tvName, tvDescription;
	BLHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_sign);

		helper = new BLHelper(this);
		// A missing extra gives -1, which GetSignById looks up like any other id; an id with no
		// row gives null.
		Sign sign = helper.GetSignById(getIntent().getLongExtra("101", -1l));

		ivPicture = (ImageView) findViewById(R.id.ivPicture);
		tvName = (TextView) findViewById(R.id.tvName);
		tvDescription = (TextView) findViewById(R.id.tvDescription);

		ActionBar ab = getActionBar();
		ab.setTitle(sign.getname());
		ivPicture.setImageDrawable(Utils.getSignPicture(this, sign));
		tvName.setText(sign.getname());
		tvDescription.setText(sign.getdescription());
	}
}
