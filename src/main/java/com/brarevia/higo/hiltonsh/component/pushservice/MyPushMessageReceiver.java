/*
 * Receives callbacks from the push SDK and keeps the device's push state in line with the app. A
 * successful bind saves the bound flag and the channel and user ids, then uploads the channel id.
 * Tag callbacks form a loop that leaves exactly one tag, the current language code: onListTags
 * deletes any other tag set, onDelTags then calls setTag, and the result is logged in onSetTags.
 * Pass-through messages are sorted by a text prefix and shown as recommend or coupon
 * notifications. A successful unbind clears the bound flag that PushInitializer checks.
 */
package com.brarevia.higo.hiltonsh.component.pushservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.brarevia.higo.hiltonsh.component.json.JsonUtils;
import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.RecommendResponse;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.NotificationHelper;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

	/**
	 * 调用PushManager.startWork后，sdk将对push
	 * server发起绑定请求，这个过程是异步的。绑定请求的结果通过onBind返回。 如果您需要用单播推送，需要把这里获取的channel
	 * id和user id上传到应用server中，再调用server提供的单播推送接口。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id。errorCode非0时为null
	 * @param userId
	 *            应用user id。errorCode非0时为null
	 * @param channelId
	 *            应用channel id。errorCode非0时为null
	 * @param requestId
	 *            向服务端发起的请求id。在追查问题时有用 ；
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId
				+ " channelId=" + channelId + " requestId=" + requestId;
		Log.d(TAG, responseString);

		// 绑定成功，设置已绑定flag，可以有效的减少不必要的绑定请求
		if (errorCode == 0) {
			// The flag goes to the default shared preferences under "bind_flag", which
			// PushPrefs.isBound reads, so later PushInitializer.init calls skip the unbound
			// branch.
			PushPrefs.setBindState(context, true);

			// 保存最新的channel_id and user_id 到share_preference
			SharedPreferences preferences = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("channel_id", channelId);
			editor.putString("user_id", userId);
			// commit writes synchronously, so both ids are stored before the channel id upload
			// below starts.
			editor.commit();

			// 上传channel id
			StatisticsUploader.getInstance().uploadUserInfo(StatisticsUploader.TYPE_CHANNEL_ID, context);
		}
	}

	/**
	 * 在线删除标签
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId) {
		// Runs whatever errorCode says, so even a failed delete is followed by a fresh setTag
		// request.
		String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags="
				+ failTags + " requestId=" + requestId;
		Log.d(TAG, responseString);

		// Second step of the tag loop: after onListTags deletes mismatched tags, the single
		// language-code tag is set here.
		setTag(context);
	}

	/**
	 * 在线获取标签列表
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            错误码。0表示列表List已经正常返回；非0表示获取列表失败。
	 * @param tags
	 *            errorCode为0时的标签列表
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
		Log.d(TAG, responseString);

		// A null list goes straight to setting the language tag, with no delete first.
		if (tags == null) {
			setTag(context);
		} else {
			// With language code "en": ["en"] is left alone; ["zh"] or ["en","zh"] are deleted,
			// and onDelTags then sets ["en"]. An empty list also takes this branch, because its
			// size is not 1.
			if (tags.size() != 1 || !tags.get(0).equals(CommonUtils.getLanguageCode(context))) {
				// 不止一个标签，或者标签与当前值不一致，删除该标签
				Log.d(TAG, "delete tags");
				PushManager.delTags(context, tags);
			}
		}
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message, String customContentString) {
		String messageString = "透传消息 message=\"" + message + "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// Counts every pass-through message, including null or empty ones, before any parsing.
		StatisticsUploader.getInstance().uploadUserInfo(StatisticsUploader.TYPE_PUSH_MESSAGE, context);
		
		// 处理推送的消息
		if (message != null && !"".equals(message)) {
			// 推送消息均为json格式，根据消息中的特征字符串判断消息类型，并展示给用户看
			if (message.startsWith("Recommend:")) {
				// replaceFirst takes a regular expression, but the prefix has no metacharacters,
				// so "Recommend:{...}" becomes "{...}" and only that JSON is parsed.
				String recommendStr = message.replaceFirst("Recommend:", "");
				RecommendResponse recommendResp = (RecommendResponse) JsonUtils.fromJson(recommendStr, RecommendResponse.class);
				// A null parse result, a null row list or an empty row list all show no
				// notification.
				if (recommendResp != null && recommendResp.getROWS() != null && recommendResp.getROWS().size() > 0) {
					// 显示推荐消息
					NotificationHelper.notifyRecommends(context, recommendResp.getROWS());
				}
			} else if (message.startsWith("Coupon:")) {
				// Same prefix stripping as above. A message with neither prefix falls through and
				// is ignored.
				String couponStr = message.replaceFirst("Coupon:", "");
				CouponResponse couponResp = (CouponResponse) JsonUtils.fromJson(couponStr, CouponResponse.class);
				// Coupon rows are an array, so emptiness is checked with length rather than
				// size().
				if (couponResp != null && couponResp.getROWS() != null && couponResp.getROWS().length > 0) {
					// 显示优惠券消息
					NotificationHelper.notifyCoupons(context, couponResp.getROWS(), false, true);
				}
			}
		}
	}

	/**
	 * 自定义消息点击响应动作
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (customContentString != null) {
			// Null and empty custom content are both skipped, so only non-empty text reaches the
			// JSON parser.
			if (!TextUtils.isEmpty(customContentString)) {
				JSONObject customJson;
				try {
					customJson = new JSONObject(customContentString);
					if (!customJson.isNull("mykey")) {
						customJson.getString("mykey");
					}
				} catch (JSONException e) {
					// Malformed custom content is only printed; the click callback still returns
					// normally.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId) {
		// Only logs the result. The tag loop ends here, and nothing retries when tags fail.
		String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags="
				+ failTags + " requestId=" + requestId;
		Log.d(TAG, responseString);

	}

	/**
	 * Clears the bound flag only when the unbind succeeds, so the next PushInitializer.init
	 * requests a bind again.
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
		Log.d(TAG, responseString);

		// 解绑定成功，设置未绑定flag，
		if (errorCode == 0) {
			PushPrefs.setBindState(context, false);
		}
	}

	/**
	 * Requests a tag list holding only the current language code. The SDK reports the result
	 * through onSetTags.
	 */
	private void setTag(Context context) {
		List<String> tags = new ArrayList<String>();
		tags.add(CommonUtils.getLanguageCode(context));
		PushManager.setTags(context, tags);
	}
}
