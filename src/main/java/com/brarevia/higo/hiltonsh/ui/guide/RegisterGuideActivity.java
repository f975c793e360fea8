/*
 * Shows a register prompt whose title and body text the caller picks; confirm opens
 * RegisterActivity and skip only closes, and both end this screen.
 */
package com.brarevia.higo.hiltonsh.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.usercenter.RegisterActivity;

/**
 * Urges a logged-out user to register. The "title" and "content" extras are string resource ids.
 */
public class RegisterGuideActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must supply both extras: a missing one gives id 0, and setText(0) finds no
		// resource.
		setContentView(R.layout.register_guide);
		((TextView) findViewById(R.id.title)).setText(getIntent().getIntExtra("title", 0));
		((TextView) findViewById(R.id.content)).setText(getIntent().getIntExtra("content", 0));
		// Both buttons share this listener; onClick tells them apart by view id.
		findViewById(R.id.confirm).setOnClickListener(this);
		findViewById(R.id.skip).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			startActivity(new Intent(this, RegisterActivity.class));
			// Finishing after startActivity means Back from registration does not return to this
			// prompt.
			finish();
			break;
		case R.id.skip:
			finish();
			break;
		}
	}
}
