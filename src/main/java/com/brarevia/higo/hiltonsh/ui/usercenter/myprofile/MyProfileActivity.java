/*
 * Shows the user's profile as a menu list rebuilt from the session user on every resume, so values
 * saved by the nickname, avatar and address screens appear on return. Those three items start
 * their own activities, while sex and birthday open dialogs here. The dialog listeners receive
 * this activity and share its package-visible sex, birthday and sexChanged fields. profileCallback
 * holds a ProfileUpdateCallback bound to this activity.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.bean.MenuItem;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的个人资料
 */

public class MyProfileActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private static final int ITEM_TYPE_TEXT = 0;
	private static final int ITEM_TYPE_IMAGE = 1;

	private ListView menuList;
	private MenuAdapter menuAdapter;
	private List<MenuItem> menuItems = null;
	/**
	 * Working values for the sex and birthday dialogs; showSexDialog reloads sex from the session
	 * and clears sexChanged each time it opens.
	 */
	int sex = User.SECRET;
	String birthday = "";
	boolean sexChanged = false;

	/* 处理各种返回 */
	protected ResultCallback profileCallback = new ProfileUpdateCallback(this);

	private void initViews() {
		menuList = (ListView) findViewById(R.id.listView);
		menuList.setOnItemClickListener(this);

		findViewById(R.id.title_back_btn).setOnClickListener(this);
	}

	/**
	 * 返回地址中最具体的一级
	 */
	private String formatAddress(String address) {
		// Takes the first non-null of the third, second and first segments, so a saved city wins
		// over the province, and the province over the country.
		if (CommonUtils.getThirdPathSegment(address) != null) {
			return CommonUtils.getThirdPathSegment(address);
		} else if (CommonUtils.getSecondPathSegment(address) != null) {
			return CommonUtils.getSecondPathSegment(address);
		}
		return CommonUtils.getFirstPathSegment(address);
	}

	final void refreshMenu() {
		// 每次重新加载,可实时更新到菜单中
		User user = UserSession.getUser(this);

		// A new list and adapter each time, so the menu reflects the session user as stored now.
		menuItems = new ArrayList<MenuItem>();
		MenuItem nickItem = new MenuItem(R.string.nick_name, R.drawable.my_profile_nick_name, MyNickActivity.class);
		nickItem.setText2(TextUtils.isEmpty(user.getPROFILE().NICK_NAME) ? getString(R.string.not_set) : user
				.getPROFILE().NICK_NAME);
		nickItem.setText2Color(getResources().getColor(R.color.gray));
		menuItems.add(nickItem);

		MenuItem avatarItem = new MenuItem(R.string.avatar, R.drawable.my_profile_avatar, AvatarActivity.class);
		avatarItem.setText2Color(getResources().getColor(R.color.gray));
		menuItems.add(avatarItem);

		// Sex and birthday items get no target class; onItemClick handles them by their text id
		// instead.
		MenuItem sexItem = new MenuItem(R.string.sex, R.drawable.my_profile_sex);
		sexItem.setText2(user.getPROFILE().SEX == User.MALE ? getString(R.string.male) : user.getPROFILE().SEX == User.FEMALE ? getString(R.string.female)
				: getString(R.string.secret));
		sexItem.setText2Color(getResources().getColor(R.color.gray));
		menuItems.add(sexItem);

		MenuItem birthdayItem = new MenuItem(R.string.birthday, R.drawable.my_profile_birthday);
		birthdayItem.setText2(TextUtils.isEmpty(user.getPROFILE().BIRTHDAY) ? getString(R.string.not_set) : user
				.getPROFILE().BIRTHDAY);
		birthdayItem.setText2Color(getResources().getColor(R.color.gray));
		menuItems.add(birthdayItem);

		MenuItem addressItem = new MenuItem(R.string.address, R.drawable.my_profile_address, AddressActivity.class);
		addressItem.setText2Color(getResources().getColor(R.color.gray));
		// A null from formatAddress shows not_set.
		addressItem.setText2(formatAddress(user.getPROFILE().ADDRESS) == null ? getString(R.string.not_set) : formatAddress(user.getPROFILE().ADDRESS));
		menuItems.add(addressItem);

		menuAdapter = new MenuAdapter(this, menuItems);
		menuList.setAdapter(menuAdapter);
	}

	private void showSexDialog() {
		sex = UserSession.getUser(this).getPROFILE().SEX;
		sexChanged = false;
		// Uses the sex value as the checked position and maps SECRET to position 2, so the order
		// of R.array.sex must line up with those values. The negative button has no listener and
		// only dismisses.
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setSingleChoiceItems(R.array.sex, sex == User.SECRET ? 2 : sex, new GenderChoiceListener(this))
				.setPositiveButton(R.string.confirm, new ProfileSaveClickListener(this))
				.setNegativeButton(R.string.close, null).create();
		dialog.show();
	}

	/**
	 * 抽出日期: [0]:年; [1]:[0,11]的月份; [2]:日; 如果不能解析,返回null
	 */
	private int[] parseBirthday(String dateStr) {
		// Splits on "-" and needs exactly three numeric parts: "10-3-7" gives {10, 2, 7}, with the
		// month made 0-based to match Calendar and the date picker. Empty text, a wrong part count
		// or a non-number returns null.
		int[] result = new int[3];
		if (dateStr == null || "".equals(dateStr.trim()))
			return null;

		String[] pieces = dateStr.split("-");
		if (pieces == null || pieces.length != 3)
			return null;

		try {
			result[0] = Integer.valueOf(pieces[0]);
			result[1] = Integer.valueOf(pieces[1]) - 1;
			result[2] = Integer.valueOf(pieces[2]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * 弹出生日选择框,默认显示已保存的生日,否则为今天
	 */
	private void showBirthdayDialog() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// A parsed birthday overrides today's date; both sources give a 0-based month.
		int[] dateNums = parseBirthday(UserSession.getUser(this).getPROFILE().BIRTHDAY);
		if (dateNums != null) {
			year = dateNums[0];
			month = dateNums[1];
			day = dateNums[2];
		}

		CloseableDatePickerDialog dialog = new CloseableDatePickerDialog(this, new BirthdayPickListener(this), year,
				month, day);
		dialog.show();
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dispatches by the item's text resource, not its position, so reordering refreshMenu does
		// not break it; any other item starts its activity.
		if (menuItems.get(position).getText() == R.string.birthday) {
			showBirthdayDialog();
		} else if (menuItems.get(position).getText() == R.string.sex) {
			showSexDialog();
		} else
			startActivity(new Intent(this, menuItems.get(position).getClazz()));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_profile_activity);

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitleResource(R.string.my_profile);
		setUserCenterVisible(false);

		// Runs on every resume, so edits from child screens show up.
		refreshMenu();
	}
}
