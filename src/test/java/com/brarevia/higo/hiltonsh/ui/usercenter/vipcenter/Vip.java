/*
 * Helpers for the VIP tests. login sends the login request to the backend and saves the user in
 * the session, and open starts a screen with String extras. pullUp fires a list's refresh listener
 * as a finished pull would, and texts and row read rows through the adapter. login starts the
 * backend before sending.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.LoginRequest;
import com.brarevia.higo.hiltonsh.bean.response.LoginResponse;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Logging in as the login screen does, opening screens with extras, pulling lists, reading rows. */
final class Vip {

	/** Logs in and keeps the session as the login screen does. */
	static void login(String phone, String password) throws InterruptedException {
		Backend.start();
		// The password is put on the returned user before saving, as the test expects the login
		// screen to keep it.
		User user = ((LoginResponse) Backend.send(new LoginRequest(new User(null, phone, password)))).getUSER();
		user.setPASSWORD(password);
		UserSession.saveUser(RuntimeEnvironment.getApplication(), user);
	}

	/** Starts a screen with String extras given as name, value pairs. */
	static <T extends Activity> T open(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// Extras come in name, value pairs: ("cardNumber", "8800000001") adds one. An odd count
		// throws on extras[i + 1].
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A pull up as the list's touch handling ends it: refreshing state, then the listener the screen set. */
	static void pullUp(PullToRefreshListView list) {
		// The list is put into its refreshing state first, so screens that check isRefreshing see
		// the pull. The listener is private, so it is fetched by reflection.
		list.setRefreshing(false);
		ReflectionHelpers.<OnRefreshListener<ListView>>getField(list, "mOnRefreshListener").onRefresh(list);
	}

	/** The rows' texts of one view id, header and footer rows left out. */
	static List<String> texts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		// Rows without the view id, such as headers and footers, are skipped, so result indices
		// are shifted from list positions.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (row(list, i).findViewById(id) != null)
				out.add(Backend.text(row(list, i), id));
		return out;
	}

	static View row(ListView list, int position) {
		// No recycled view is passed, so every call builds a fresh row.
		return list.getAdapter().getView(position, null, list);
	}
}
