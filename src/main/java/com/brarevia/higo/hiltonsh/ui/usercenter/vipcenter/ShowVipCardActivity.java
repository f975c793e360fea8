/*
 * Shows one member card full screen, from the VipCard passed in the "card" extra. initViews fills
 * in the nickname from the session, the card number, a level badge looked up by drawable name, and
 * a background thumbnail loaded by Universal Image Loader. The merchant name is cached in the
 * static AppConfig.merchantName. When it is empty, a brief-intro request runs first, and onResult
 * stores the name before refreshMerchantName posts ShowVipCardRefresher. Any tap on the root view,
 * or the back key, closes the screen with a slide-out animation.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.BriefIntroRequest;
import com.brarevia.higo.hiltonsh.bean.response.BriefIntroResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCard;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.widget.VerticalTextView;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;

public class ShowVipCardActivity extends BaseActivity implements
		OnClickListener, ResultCallback {

	private ImageView bgView;
	private VerticalTextView nickNameView;
	private VerticalTextView cardIdView;
	private ImageView levelImageView;
	VerticalTextView appNameView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_vip_card_activity);
		initViews();
		// AppConfig.merchantName is shared by every screen. A null or empty value triggers a
		// network fetch, and a cached non-empty value is reused without one.
		if (TextUtils.isEmpty(AppConfig.merchantName)) {
			requestBriefIntro();
		} else {
			refreshMerchantName();
		}

	}

	private void initViews() {
		appNameView = (VerticalTextView) this.findViewById(R.id.app_name);
		nickNameView = (VerticalTextView) findViewById(R.id.nick_name);
		cardIdView = (VerticalTextView) findViewById(R.id.card_id);
		bgView = (ImageView) findViewById(R.id.bg);
		levelImageView = (ImageView) findViewById(R.id.level_img);
		findViewById(R.id.root).setOnClickListener(this);
		// If the extra is missing, only a toast is shown and every view keeps its layout default.
		// Otherwise the extra is cast to VipCard on each read below.
		Serializable card = getIntent().getSerializableExtra("card");
		if (card == null) {
			ToastHelper.showResToast(this, R.string.no_data);
		} else {
			String nickName = UserSession.getUser(this).getPROFILE().NICK_NAME;
			nickNameView.setText(nickName == null ? "" : nickName);
			String cardNumber = ((VipCard) card).getCARD_NUMBER();
			cardIdView.setText(cardNumber == null ? "" : cardNumber);
			// The drawable name is built from the card type, so TYPE 2 looks up
			// "vip_card_level_2". getIdentifier returns 0 when no drawable by that name exists.
			levelImageView.setImageResource(getResources().getIdentifier(
					"vip_card_level_" + ((VipCard) card).getCARD_INFO().TYPE,
					"drawable", getApplicationInfo().packageName));
			String bgUrl = ((VipCard) card).getCARD_INFO().THUMBNAIL;

			// The default background covers both loading and failure. RGB_565 uses 2 bytes per
			// pixel instead of ARGB_8888's 4, at the cost of transparency. EXACTLY_STRETCHED
			// scales the bitmap to the view's exact bounds.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheOnDisc(true)
					.showImageOnLoading(R.drawable.vip_card_bg_def)
					.showImageOnFail(R.drawable.vip_card_bg_def)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(AppConfig.fadeInDisplayer).build();
			// THUMBNAIL is treated as a path and appended to the fixed host.
			ImageLoader.getInstance().displayImage("http://www.stayportal.example/" + bgUrl, bgView,
					options);

		}
	}

	private void refreshMerchantName() {
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so this path works both from onCreate and from the network callback.
		runOnUiThread(new ShowVipCardRefresher(this));
	}

	private void requestBriefIntro() {
		BriefIntroRequest request = new BriefIntroRequest();
		// The request object is not kept. Its reply comes back to onResult, because this activity
		// is passed as the callback.
		new HttpRequest(request, this, this);
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int result, Response response) {
		// Only a reply with RESULT_CODE 0 updates the cache. A failed request (no response) or any
		// other code leaves the screen and the cache unchanged.
		if (result == 0 && response.getRESULT_CODE() == 0) {
			// A null name is stored as "", which TextUtils.isEmpty still treats as empty, so the
			// next time this screen opens the name is requested again.
			AppConfig.merchantName = ((BriefIntroResponse) response)
					.getMERCHANT_NAME() == null ? "" : ((BriefIntroResponse) response)
					.getMERCHANT_NAME();
			refreshMerchantName();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		setTitleResource(R.string.vip_coupon);
		setUserCenterVisible(false);
	}

	@Override
	public void onBackPressed() {
		// overridePendingTransition must follow finish() immediately to replace the default exit
		// animation; 0 means the screen underneath gets no enter animation.
		finish();
		overridePendingTransition(0, R.anim.sharepanel_bottom_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The root covers the whole card, so a tap anywhere on it closes the screen.
		case R.id.root:
			onBackPressed();
			break;
		}
	}

}
