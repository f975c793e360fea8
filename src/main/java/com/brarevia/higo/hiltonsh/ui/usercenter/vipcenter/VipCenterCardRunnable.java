/*
 * Refreshes the VIP center's card area and two menu entries from the activity's vipCard. With a
 * card, the card view, level image and title are filled when CARD_INFO exists, and the balance and
 * points texts are set in either case. Without a card, the card view is hidden and both texts are
 * cleared. Each branch ends by notifying the menu adapter so the changed texts are drawn.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class VipCenterCardRunnable implements Runnable {
	final VipCenterActivity activity;
	
	VipCenterCardRunnable(VipCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        if (activity.vipCard != null) {
            if (activity.vipCard.getCARD_INFO() != null) {
                activity.showCardView.setVisibility(View.VISIBLE);

                ImageLoader.getInstance().loadImage(
                        "http://www.vipstay.example/" + activity.vipCard.getCARD_INFO().THUMBNAIL,
                        null);

                // The level image is looked up by name at run time, so TYPE 2 resolves the
                // drawable named card_level_img_2 in the app's own package.
                activity.cardImageView.setImageResource(activity
                        .getResources()
                        .getIdentifier("card_level_img_" + activity.vipCard.getCARD_INFO().TYPE,
                                "drawable", activity.getApplicationInfo().packageName));

                activity.cardTitleView.setText(activity.getString(R.string.member,
                        activity.vipCard.getCARD_INFO().TYPE_NAME));
            } else {
                activity.cardTitleView.setText(R.string.common_member);
            }

            // The balance is shown behind a fixed prefix character, and points are turned into a
            // string by concatenating them with an empty string.
            activity.findMenuItemById(R.string.stored_value_card_balance).setText2(
                    "\uffe5" + activity.vipCard.getBALANCE());
            activity.findMenuItemById(R.string.my_points).setText2(
                    "" + activity.vipCard.getPOINTS());

            activity.menuAdapter.notifyDataSetChanged();
        } else {
            activity.showCardView.setVisibility(View.GONE);
            activity.findMenuItemById(R.string.stored_value_card_balance).setText2("");
            activity.findMenuItemById(R.string.my_points).setText2("");

            // 刷新相关窗口数据
            activity.menuAdapter.notifyDataSetChanged();
        }
    }
}
