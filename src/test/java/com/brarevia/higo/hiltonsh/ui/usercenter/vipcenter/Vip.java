package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetVerifyCodeRequest;
import com.brarevia.higo.hiltonsh.bean.request.LoginRequest;
import com.brarevia.higo.hiltonsh.bean.request.RegisterRequest;
import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.bean.response.LoginResponse;
import com.brarevia.higo.hiltonsh.bean.response.RegisterResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Logging in and registering as the account screens do, following intents, pulling lists, reading rows and toasts. */
final class Vip {
	private static final AtomicInteger COUNT = new AtomicInteger();

	static Response send(Request request) throws InterruptedException {
		BlockingQueue<Response> replies = new ArrayBlockingQueue<Response>(1);
		new HttpRequest(request, (code, response) -> replies.add(response), RuntimeEnvironment.getApplication());
		return replies.poll(20, TimeUnit.SECONDS);
	}

	/** Logs in and keeps the session as the login screen does. */
	static void login(String phone, String password) throws InterruptedException {
		Backend.start();
		User user = ((LoginResponse) send(new LoginRequest(new User(null, phone, password)))).getUSER();
		user.setPASSWORD(password);
		UserSession.saveUser(RuntimeEnvironment.getApplication(), user);
	}

	/** Registers a new user (no VIP card) and keeps the session as the register screen does. */
	static void registerNew() throws InterruptedException {
		Backend.start();
		Context app = RuntimeEnvironment.getApplication();
		String phone = String.format("1713%07d", COUNT.incrementAndGet());
		send(new GetVerifyCodeRequest(app, phone, GetVerifyCodeRequest.OPERATE_REGISTER));
		RegisterResponse r = (RegisterResponse) send(new RegisterRequest(app, phone, "vip" + phone, "123456",
				Backend.start().lastVerifyCode(phone)));
		UserSession.saveUser(app, new User(r.getUSER_ID(), "vip" + phone, phone, "123456"));
	}

	/** Starts a screen with String extras given as name, value pairs. */
	static <T extends Activity> T open(Class<T> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the screen the activity asked for, as Android would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName()))
			throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** A pull up as the list's touch handling ends it: refreshing state, then the listener the screen set. */
	static void pullUp(PullToRefreshListView list) {
		list.setRefreshing(false);
		ReflectionHelpers.<OnRefreshListener<ListView>>getField(list, "mOnRefreshListener").onRefresh(list);
	}

	/** The rows' texts of one view id, header and footer rows left out. */
	static List<String> texts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (row(list, i).findViewById(id) != null)
				out.add(text(row(list, i), id));
		return out;
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String toastAfter(Runnable action) {
		ShadowToast.reset();
		action.run();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast().toString();
	}
}
