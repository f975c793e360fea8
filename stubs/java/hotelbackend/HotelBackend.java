// A stand-in for the hotel's back-end server, written for this project from the app's request and response beans.
// It answers the app's JSON API on 127.0.0.1 from its seed file and in-memory state, and serves as the http proxy
// for the picture, page and APK hosts the app names.
package hotelbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotelBackend {
	public static final String DEFAULT_SEED = "stubs/backend-seed.json";

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final ExecutorService pool;
	private final JsonObject db;
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, String> lastCodes = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final List<JsonObject> logs = new ArrayList<>();
	private final Random random = new Random();
	private int seq = 1000;

	/** A refusal: the reply gets RESULT_CODE 1 and this message. */
	private static class Refused extends RuntimeException {
		Refused(String msg) {
			super(msg, null, false, false);
		}
	}

	public static HotelBackend start(int port) throws IOException {
		return start(port, DEFAULT_SEED);
	}

	public static HotelBackend start(int port, String seedPath) throws IOException {
		return new HotelBackend(port, seedPath);
	}

	public static void main(String[] args) throws IOException {
		HotelBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8599,
				args.length > 1 ? args[1] : DEFAULT_SEED);
		System.out.println("Hotel back-end stand-in at " + b.baseUrl() + " (also the http proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + b.port() + ")");
	}

	private HotelBackend(int port, String seedPath) throws IOException {
		db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "hotel-backend");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** The last verify code sent to this phone, for any purpose, or null. */
	public synchronized String lastVerifyCode(String phone) {
		return lastCodes.get(phone);
	}

	/** Every analytics or report request received, oldest first; each is the request body plus "PATH". */
	public synchronized List<JsonObject> logs() {
		return new ArrayList<>(logs);
	}

	/** Makes a newer build the latest one; its APK is served at the returned path. */
	public synchronized String publishUpdate(int versionCode, String versionName, String description, boolean force) {
		JsonObject u = db.getAsJsonObject("update");
		u.addProperty("VersionCode", versionCode);
		u.addProperty("LatestVersion", versionName);
		u.addProperty("UpdateDescription", description);
		u.addProperty("IsUpdateNeeded", force ? 2 : 1);
		u.addProperty("LatestVersionUrl", "apk/hotel-" + versionName + ".apk");
		return s(u, "LatestVersionUrl");
	}

	/** The hotel's cashier side: a new payment order for the card, waiting for the user to confirm it. */
	public synchronized String addPaymentOrder(String cardNumber, String merchantId, double amount, int points, String remark) {
		JsonObject o = obj("ORDER_ID", "p" + next(), "MERCHANT_ID", merchantId, "CARD_NUMBER", cardNumber, "REMARK", remark, "UPDATE_TIME", now());
		o.addProperty("AMOUNT", amount);
		o.addProperty("POINTS_AMOUNT", points);
		o.addProperty("STATUS", 0);
		JsonObject pay = new JsonObject();
		pay.add("COUNT_BASED_ACTIVITIES", new JsonArray());
		pay.add("COUPONS", new JsonArray());
		o.add("PAYMENTS", pay);
		arr(db, "paymentOrders").add(o);
		return s(o, "ORDER_ID");
	}

	/** The hotel's side: puts a new coupon of that category on the card. */
	public synchronized void addVipCoupon(String cardNumber, String categoryId, String title) {
		String id = "vc" + next();
		JsonObject c = obj("CARD_NUMBER", cardNumber, "CATEGORY_ID", categoryId, "COUPON_ID", id, "VALID_FROM", "2024-01-01", "VALID_TO", "2099-12-31");
		c.add("COUPON_INFO", obj("COUPON_ID", id, "TITLE", title, "DETAIL_URL", "page/vip/" + id + ".html", "MERCHANT_ID", "10"));
		arr(db, "vipCoupons").add(c);
	}

	/** The hotel's side of a dish order: confirms it (STATUS 1). */
	public synchronized boolean confirmOrder(String orderId) {
		JsonObject o = find(arr(db, "orders"), "ORDER_ID", orderId);
		if (o == null || i(o, "STATUS", 0) != 0)
			return false;
		o.addProperty("STATUS", 1);
		o.addProperty("UpdateTime", now());
		return true;
	}

	/** A copy of the user with that phone number, or null. */
	public synchronized JsonObject user(String phone) {
		JsonObject u = find(arr(db, "users"), "PHONE_NUM", phone);
		return u == null ? null : u.deepCopy();
	}

	/** A copy of the user's VIP card, or null. */
	public synchronized JsonObject vipCard(String userId) {
		JsonObject c = find(arr(db, "vipCards"), "USER_ID", userId);
		return c == null ? null : c.deepCopy();
	}

	private void handle(HttpExchange x) throws IOException {
		try {
			URI uri = x.getRequestURI();
			String path = uri.getPath() == null ? "" : uri.getPath();
			String host = x.getRequestHeaders().getFirst("Host");
			boolean own = host == null || Arrays.asList("127.0.0.1", "localhost").contains(host.replaceFirst(":\\d+$", ""));
			if (uri.getHost() != null || !own || "GET".equals(x.getRequestMethod())) {
				serveFile(x, path.replaceFirst("^/+", ""));
				return;
			}
			byte[] body = x.getRequestBody().readAllBytes();
			if (path.equals("/getToken.action")) {
				x.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + Long.toHexString(random.nextLong()) + "; Path=/");
				x.sendResponseHeaders(200, -1);
				return;
			}
			JsonObject r;
			synchronized (this) {
				try {
					if (path.equals("/uploadAppAvatar.action"))
						r = upload(x.getRequestHeaders().getFirst("Content-Type"), body);
					else {
						JsonElement q = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
						if (!q.isJsonObject())
							throw new Refused("Bad request");
						r = api(path, q.getAsJsonObject());
					}
				} catch (Refused e) {
					r = reply(1, e.getMessage());
				} catch (RuntimeException e) {
					e.printStackTrace();
					r = reply(1, "Bad request");
				}
			}
			send(x, r == null ? 404 : 200, "application/json; charset=UTF-8",
					gson.toJson(r == null ? reply(1, "Unknown path " + path) : r).getBytes(StandardCharsets.UTF_8));
		} finally {
			x.close();
		}
	}

	private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		x.getResponseBody().write(b);
	}

	private void serveFile(HttpExchange x, String path) throws IOException {
		byte[] b;
		synchronized (this) {
			b = files.get(path);
		}
		String p = path.toLowerCase(Locale.ROOT);
		if (b != null)
			send(x, 200, b.length > 0 && b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b);
		else if (p.matches(".*\\.(png|jpe?g|gif|webp|bmp)"))
			send(x, 200, "image/png", placeholder(path));
		else if (p.endsWith(".apk")) { // streamed as download hosts often do: chunked, with no Content-Length
			x.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
			x.sendResponseHeaders(200, 0);
			// The body is a short text, not an installable package, unlike the file the real APK
			// host sends.
			x.getResponseBody().write(("APK stand-in " + path).getBytes(StandardCharsets.UTF_8));
		}
		else
			send(x, 200, "text/html; charset=UTF-8", ("<html><body><h1>" + path.replace("&", "&amp;").replace("<", "&lt;")
					+ "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
	}

	/** A small PNG of one colour, picked from the path so that pictures tell apart. */
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int[] px = new int[160 * 120];
		Arrays.fill(px, Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.45f, 0.85f));
		img.setRGB(0, 0, 160, 120, px, 0, 160);
		return encode(img, "png");
	}

	private static byte[] encode(BufferedImage img, String format) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	private static byte[] thumbnail(byte[] b) {
		try {
			BufferedImage src = ImageIO.read(new ByteArrayInputStream(b));
			if (src == null)
				return b;
			int max = Math.max(src.getWidth(), src.getHeight()), w = Math.max(1, src.getWidth() * 96 / max), h = Math.max(1, src.getHeight() * 96 / max);
			BufferedImage t = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++)
					t.setRGB(x, y, src.getRGB(x * src.getWidth() / w, y * src.getHeight() / h));
			return encode(t, "jpg");
		} catch (IOException e) {
			return b;
		}
	}

	private JsonObject api(String p, JsonObject q) {
		JsonObject m = db.getAsJsonObject("merchants").getAsJsonObject(s(q, "MERCHANT_ID"));
		if (m == null)
			m = new JsonObject();
		String uid = s(q, "USER_ID");
		switch (p) {
		case "/Login.action":
			return login(q.getAsJsonObject("USER"));
		case "/RegisterUser.action":
			return register(q);
		case "/ResetPwd.action":
			return resetPassword(q);
		case "/GetVerifyCode.action":
			return verifyCode(q);
		case "/completeAppUserProfile.action":
			return profile(q);
		case "/coupon/bindCouponsToUser.action":
			log(p, q);
			for (JsonElement e : arr(q, "ROWS"))
				try {
					obtain(uid, s(e.getAsJsonObject(), "ID"));
				} catch (Refused ignored) {
				}
			return reply(0, "OK");
		case "/analysis/reportReferrerInfo.action":
		case "/analysis/SendUserInfo.action":
		case "/analysis/reportOperLog.action":
		case "/coupon/SendTicketPrefer.action":
			log(p, q);
			return reply(0, "OK");
		case "/loadAppUserAvatars.action":
			List<JsonObject> avatars = where(arr(db, "avatars"), "USER_ID", uid);
			Collections.reverse(avatars);
			return list("AVATARS", avatars, q);
		case "/introduce/getAllSubbranchById.action":
			return list("ROWS", all(arr(db, "branches")), q);
		case "/introduce/GetMerchantIntroduce.action":
			if (!m.has("intro"))
				throw new Refused("Unknown hotel");
			JsonObject intro = m.getAsJsonObject("intro").deepCopy();
			intro.addProperty("RESULT_CODE", 0);
			intro.addProperty("MSG", "OK");
			return intro;
		case "/introduce/GetMerchantService.action":
			return list("ROWS", all(arr(m, "services")), q);
		case "/introduce/GetAlbum.action":
			List<JsonObject> albums = new ArrayList<>();
			for (JsonObject a : all(arr(m, "albums"))) {
				JsonObject c = copy(a, "PICTURES");
				c.addProperty("CHILD_COUNT", arr(a, "PICTURES").size());
				albums.add(c);
			}
			return list("ROWS", albums, q);
		case "/introduce/GetPictures.action":
			JsonObject album = find(arr(m, "albums"), "ALBUM_ID", s(q, "ALBUM_ID"));
			return list("ROWS", album == null ? new ArrayList<>() : all(arr(album, "PICTURES")), q);
		case "/adcontrol/GetAds.action":
			JsonObject ads = m.has("ads") ? m.getAsJsonObject("ads") : new JsonObject();
			return list("ROWS", all(arr(ads, s(q, "MODULE_ID"))), q);
		case "/adcontrol/GetSplashImage.action":
			return with(reply(0, "OK"), "ROW", db.get("splash").deepCopy());
		case "/CheckUpdate.action":
			JsonObject u = db.getAsJsonObject("update").deepCopy();
			if (i(u, "VersionCode", 0) <= i(q, "CurrentVersion", 0))
				u.addProperty("IsUpdateNeeded", 0);
			return with(reply(0, "OK"), "CheckUpgradeResult", u);
		case "/expedited/GetQuickServiceCategory.action":
			return categories(arr(m, "quickServices"), q);
		case "/expedited/GetQuickServiceCategoryList.action":
			return items(arr(m, "quickServices"), q);
		case "/GetCircumCategory.action":
			return categories(arr(m, "circum"), q);
		case "/GetCircumCategoryList.action":
			return items(arr(m, "circum"), q);
		case "/boutique/GetRecommendList.action":
			return list("ROWS", all(arr(m, "recommends")), q);
		case "/socialStatus/GetSocialStatusList.action":
			return list("ROWS", all(arr(m, "socialStatuses")), q);
		case "/coupon/GetCouponList.action":
			return couponList(q, s(q, "MERCHANT_ID"), uid);
		case "/coupon/GetCouponListById.action":
			List<JsonObject> byId = new ArrayList<>();
			for (JsonObject c : all(arr(db, "coupons")))
				if (arr(q, "IDS").contains(c.get("ID")) && valid(c))
					byId.add(couponOut(c, uid));
			return list("ROWS", byId, q);
		case "/coupon/GetCouponForUsers.action":
			JsonObject got = obtain(uid, s(q, "COUPON_ID"));
			JsonArray rows = new JsonArray();
			rows.add(mine(got));
			return with(reply(0, "Coupon obtained"), "ROWS", rows);
		case "/coupon/getAllSubbranchCouponById.action":
			List<JsonObject> mine = new ArrayList<>();
			for (JsonObject c : where(arr(db, "userCoupons"), "USER_ID", uid))
				mine.add(mine(c));
			return list("ROWS", mine, q);
		case "/member/donateAppCoupon.action":
			return donate(uid, s(q, "PHONE_NUMBER"), s(q, "ID"));
		case "/getDishCategories.action":
			return list("ROWS", all(arr(m, "dishCategories")), q);
		case "/getDishList.action":
			return dishes(m, q);
		case "/submitDishOrder.action":
			return submitOrder(q, uid);
		case "/updateDishOrder.action":
			return updateOrder(q);
		case "/getAllSubbranchDishOrderList.action":
			List<JsonObject> orders = new ArrayList<>();
			for (JsonObject o : where(arr(db, "orders"), "USER_ID", uid))
				if ((i(q, "STATUS", -1) < 0 || i(q, "STATUS", -1) == i(o, "STATUS", 0)) && (!q.has("ORDER_ID") || s(q, "ORDER_ID").equals(s(o, "ORDER_ID"))))
					orders.add(o);
			return list("ROWS", orders, q);
		case "/member/getAppUserVipCard.action":
			JsonObject card = find(arr(db, "vipCards"), "USER_ID", uid);
			if (card == null)
				throw new Refused("No VIP card");
			return with(reply(0, "OK"), "USER_VIP_CARD", copy(card, "USER_ID"));
		case "/member/getAppVipCouponCategories.action":
			return list("CATEGORIES", all(arr(db, "vipCouponCategories")), q);
		case "/member/getAppVipCoupons.action":
			List<JsonObject> vc = new ArrayList<>();
			for (JsonObject c : where(arr(db, "vipCoupons"), "CARD_NUMBER", cardNumber(uid)))
				if (s(q, "CATEGORY_ID").isEmpty() || s(q, "CATEGORY_ID").equals(s(c, "CATEGORY_ID")))
					vc.add(copy(c, "CARD_NUMBER", "CATEGORY_ID"));
			return list("COUPONS", vc, q);
		case "/member/getAppVipCardActivities.action":
			return list("ACTIVITIES", strip(where(arr(db, "vipActivities"), "CARD_NUMBER", cardNumber(uid)), "CARD_NUMBER"), q);
		case "/member/getAppPaymentOrders.action":
			List<JsonObject> pays = where(arr(db, "paymentOrders"), "CARD_NUMBER", cardNumber(uid));
			Collections.reverse(pays);
			pays.replaceAll(HotelBackend::payOut);
			return list("ORDERS", pays, q);
		case "/member/getAppPaymentOrder.action":
			return with(reply(0, "OK"), "ORDER_INFO", payOut(paymentOrder(uid, s(q, "ORDER_ID"))));
		case "/member/confirmAppPaymentOrder.action":
			return confirmPayment(uid, s(q, "ORDER_ID"));
		case "/member/getConsumeRechargeRecordList.action":
			List<JsonObject> recs = strip(where(arr(db, "consumptions"), "CARD_NUMBER", cardNumber(uid)), "CARD_NUMBER");
			Collections.reverse(recs);
			JsonObject r = list("ROWS", recs, q);
			JsonObject own = find(arr(db, "vipCards"), "USER_ID", uid);
			r.addProperty("TOTAL_BALANCE", own == null ? BigDecimal.ZERO : dec(own, "BALANCE"));
			return r;
		default:
			return null;
		}
	}

	private void log(String path, JsonObject q) {
		JsonObject log = q.deepCopy();
		log.addProperty("PATH", path);
		logs.add(log);
	}

	private JsonObject login(JsonObject in) {
		if (in == null)
			throw new Refused("Bad request");
		String nick = s(in, "USER_NICK"), phone = s(in, "PHONE_NUM");
		for (JsonObject u : all(arr(db, "users")))
			if ((!phone.isEmpty() && phone.equals(s(u, "PHONE_NUM")) || !nick.isEmpty() && nick.equals(s(u, "USER_NICK")))
					&& s(in, "PASSWORD").equals(s(u, "PASSWORD")))
				return with(reply(0, "Logged in"), "USER", publicUser(u));
		throw new Refused("Wrong account or password");
	}

	private JsonObject publicUser(JsonObject u) {
		JsonObject c = copy(u, "PASSWORD");
		List<JsonObject> avatars = where(arr(db, "avatars"), "USER_ID", s(u, "USER_ID"));
		if (!avatars.isEmpty())
			c.add("avatar", avatars.get(avatars.size() - 1).deepCopy());
		return c;
	}

	private JsonObject verifyCode(JsonObject q) {
		String phone = s(q, "PHONE_NUM"), op = s(q, "OPERATE");
		boolean known = find(arr(db, "users"), "PHONE_NUM", phone) != null;
		if (phone.isEmpty() || !op.equals("register") && !op.equals("resetpassword"))
			throw new Refused("Bad request");
		if (op.equals("register") && known)
			throw new Refused("This phone number is already registered");
		if (op.equals("resetpassword") && !known)
			throw new Refused("No user with this phone number");
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone + "|" + op, code);
		lastCodes.put(phone, code);
		// The code is only printed and kept for lastVerifyCode, whereas the hotel's server sends
		// it to the phone.
		System.out.println("verify code for " + phone + " (" + op + "): " + code);
		return reply(0, "The verify code has been sent");
	}

	private void checkCode(String phone, String op, String code) {
		if (code.isEmpty() || !code.equals(codes.get(phone + "|" + op)))
			throw new Refused("Wrong verify code");
	}

	private JsonObject register(JsonObject q) {
		String phone = s(q, "PHONE_NUM"), nick = s(q, "USER_NICK");
		if (phone.isEmpty() || s(q, "PASSWORD").isEmpty())
			throw new Refused("Phone number and password are needed");
		checkCode(phone, "register", s(q, "VERIFYCODE"));
		if (find(arr(db, "users"), "PHONE_NUM", phone) != null)
			throw new Refused("This phone number is already registered");
		if (find(arr(db, "users"), "USER_NICK", nick) != null)
			throw new Refused("This nickname is taken");
		codes.remove(phone + "|register");
		JsonObject u = obj("USER_ID", next(), "USER_NICK", nick, "PHONE_NUM", phone, "PASSWORD", s(q, "PASSWORD"));
		JsonObject pr = obj("NICK_NAME", nick, "BIRTHDAY", "", "ADDRESS", "");
		pr.addProperty("SEX", -1);
		pr.addProperty("POINTS", 0);
		pr.addProperty("ACTIVE_DEGREE", 0);
		u.add("PROFILE", pr);
		arr(db, "users").add(u);
		return with(reply(0, "Registered"), "USER_ID", u.get("USER_ID"));
	}

	private JsonObject resetPassword(JsonObject q) {
		String phone = s(q, "PHONE_NUM");
		checkCode(phone, "resetpassword", s(q, "VERIFYCODE"));
		JsonObject u = find(arr(db, "users"), "PHONE_NUM", phone);
		if (u == null || s(q, "PASSWORD").isEmpty())
			throw new Refused("No user with this phone number");
		codes.remove(phone + "|resetpassword");
		u.addProperty("PASSWORD", s(q, "PASSWORD"));
		return reply(0, "The password has been changed");
	}

	private JsonObject profile(JsonObject q) {
		JsonObject u = userById(s(q, "USER_ID"));
		if (!u.has("PROFILE"))
			u.add("PROFILE", new JsonObject());
		JsonObject pr = u.getAsJsonObject("PROFILE");
		for (String k : new String[] { "NICK_NAME", "BIRTHDAY", "ADDRESS" })
			if (q.has(k))
				pr.add(k, q.get(k));
			else
				pr.remove(k);
		pr.addProperty("SEX", i(q, "SEX", -1));
		return reply(0, "Saved");
	}

	private JsonObject upload(String type, byte[] body) {
		String boundary = type == null ? "" : type.replaceFirst("(?s).*boundary=", "");
		Map<String, String> text = new HashMap<>();
		byte[] file = null;
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
			if (!n.find())
				continue;
			String data = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
			if (part.substring(0, h).contains("filename="))
				file = data.getBytes(StandardCharsets.ISO_8859_1);
			else
				text.put(n.group(1), URLDecoder.decode(data, StandardCharsets.UTF_8));
		}
		String uid = s(userById(text.getOrDefault("userId", "")), "USER_ID");
		if (file == null || file.length == 0)
			throw new Refused("No picture received");
		String id = next(), path = "avatar/" + uid + "/" + id;
		files.put(path + ".jpg", file);
		files.put(path + "_s.jpg", thumbnail(file));
		for (JsonObject a : where(arr(db, "avatars"), "USER_ID", uid))
			a.addProperty("IS_DEFAULT", false);
		JsonObject a = obj("USER_ID", uid, "AVATAR_ID", id, "AVATAR", path + ".jpg", "AVATAR_THUMBNAIL", path + "_s.jpg",
				"MERCHANT_ID", text.get("merchantId"), "UPDATE_TIME", now());
		a.addProperty("IS_DEFAULT", true);
		arr(db, "avatars").add(a);
		return with(reply(0, "Saved"), "AVATAR", a.deepCopy());
	}

	private JsonObject couponList(JsonObject q, String merchant, String uid) {
		String ssid = s(q, "SSID");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject c : all(arr(db, "coupons")))
			if (valid(c) && (ssid.isEmpty() ? merchant.equals(s(c, "MERCHANT_ID")) && i(c, "CHANNEL", 1) != 2 : ssid.equals(s(c, "SSID"))))
				rows.add(couponOut(c, uid));
		return list("ROWS", rows, q);
	}

	private static boolean valid(JsonObject c) {
		return i(c, "STATUS", 1) == 1 && s(c, "EXPIRY_DATE_END").compareTo(LocalDate.now().toString()) >= 0;
	}

	/** The coupon as this user sees it: AVAILABLE 1 with its SEQ_NUM if the user holds it, else 0. */
	private JsonObject couponOut(JsonObject c, String uid) {
		for (JsonObject h : where(arr(db, "userCoupons"), "USER_ID", uid))
			if (s(h, "COUPON_ID").equals(s(c, "ID")))
				return mine(h);
		JsonObject o = copy(c, "SSID");
		o.addProperty("AVAILABLE", 0);
		return o;
	}

	private JsonObject mine(JsonObject held) {
		JsonObject o = copy(find(arr(db, "coupons"), "ID", s(held, "COUPON_ID")), "SSID");
		o.add("SEQ_NUM", held.get("SEQ_NUM"));
		o.add("TYPE", held.get("TYPE"));
		o.addProperty("AVAILABLE", 1);
		return o;
	}

	private JsonObject obtain(String uid, String couponId) {
		userById(uid);
		JsonObject c = find(arr(db, "coupons"), "ID", couponId);
		if (c == null || !valid(c))
			throw new Refused("This coupon is not available");
		if (couponOut(c, uid).has("SEQ_NUM"))
			throw new Refused("You already have this coupon");
		if (i(c, "SURPLUS_NUM", 0) <= 0)
			throw new Refused("This coupon is sold out");
		c.addProperty("SURPLUS_NUM", i(c, "SURPLUS_NUM", 0) - 1);
		JsonObject h = obj("USER_ID", uid, "COUPON_ID", couponId, "SEQ_NUM", String.valueOf(80000000 + Integer.parseInt(next())));
		h.addProperty("TYPE", 0);
		arr(db, "userCoupons").add(h);
		return h;
	}

	private JsonObject donate(String uid, String phone, String id) {
		userById(uid);
		JsonObject to = find(arr(db, "users"), "PHONE_NUM", phone);
		if (to == null)
			throw new Refused("No user with this phone number");
		for (JsonObject h : where(arr(db, "userCoupons"), "USER_ID", uid))
			if (s(h, "SEQ_NUM").equals(id)) {
				h.add("USER_ID", to.get("USER_ID"));
				return reply(0, "Coupon donated");
			}
		JsonObject vc = null;
		for (JsonObject c : where(arr(db, "vipCoupons"), "CARD_NUMBER", cardNumber(uid)))
			if (s(c, "COUPON_ID").equals(id))
				vc = c;
		if (vc == null)
			throw new Refused("Coupon not found");
		String toCard = cardNumber(s(to, "USER_ID"));
		if (toCard.isEmpty())
			throw new Refused("The receiver has no VIP card");
		vc.addProperty("CARD_NUMBER", toCard);
		return reply(0, "Coupon donated");
	}

	private JsonObject dishes(JsonObject m, JsonObject q) {
		String cat = s(q, "CATEGORY_ID"), pattern = s(q, "NAME_PATTERN").toLowerCase(Locale.ROOT);
		int status = i(q, "STATUS", -1);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject d : all(arr(m, "dishes")))
			if ((cat.isEmpty() || find(arr(d, "CATEGORIES"), "CATEGORY_ID", cat) != null)
					&& s(d, "DISH_NAME").toLowerCase(Locale.ROOT).contains(pattern) && (status < 0 || status == i(d, "STATUS", 1)))
				rows.add(d);
		return list("ROWS", rows, q);
	}

	private JsonObject submitOrder(JsonObject q, String uid) {
		JsonObject u = userById(uid);
		if (s(q, "DISH_IDS").isEmpty())
			throw new Refused("No dishes chosen");
		JsonObject o = obj("ORDER_ID", next(), "MERCHANT_ID", s(q, "MERCHANT_ID"), "USER_ID", uid, "dishIdList", s(q, "DISH_IDS"), "UpdateTime", now());
		o.add("USER_INFO", copy(u, "PASSWORD"));
		o.addProperty("STATUS", 0);
		arr(db, "orders").add(o);
		return with(reply(0, "Order submitted"), "ORDER_ID", o.get("ORDER_ID"));
	}

	private JsonObject updateOrder(JsonObject q) {
		JsonObject o = find(arr(db, "orders"), "ORDER_ID", s(q, "ORDER_ID"));
		if (o == null)
			throw new Refused("Order not found");
		if (i(o, "STATUS", 0) != 0)
			throw new Refused("This order can no longer be changed");
		if (i(q, "STATUS", 0) == 2)
			o.addProperty("STATUS", 2);
		else if (s(q, "DISH_IDS").isEmpty())
			throw new Refused("No dishes chosen");
		else
			o.addProperty("dishIdList", s(q, "DISH_IDS"));
		o.addProperty("UpdateTime", now());
		return with(reply(0, i(q, "STATUS", 0) == 2 ? "Order cancelled" : "Order updated"), "ORDER_ID", o.get("ORDER_ID"));
	}

	private JsonObject paymentOrder(String uid, String orderId) {
		JsonObject o = find(arr(db, "paymentOrders"), "ORDER_ID", orderId);
		if (o == null || cardNumber(uid).isEmpty() || !cardNumber(uid).equals(s(o, "CARD_NUMBER")))
			throw new Refused("Order not found");
		return o;
	}

	/** A payment order as sent: the app reads a missing list, not an empty one, as none used. */
	private static JsonObject payOut(JsonObject o) {
		JsonObject c = o.deepCopy();
		for (String k : new String[] { "COUPONS", "COUNT_BASED_ACTIVITIES" })
			if (c.has("PAYMENTS") && arr(c.getAsJsonObject("PAYMENTS"), k).size() == 0)
				c.getAsJsonObject("PAYMENTS").remove(k);
		return c;
	}

	private JsonObject confirmPayment(String uid, String orderId) {
		JsonObject o = paymentOrder(uid, orderId), card = find(arr(db, "vipCards"), "USER_ID", uid);
		if (i(o, "STATUS", 0) != 0)
			throw new Refused(i(o, "STATUS", 0) == 1 ? "This order has already been paid" : "This order has been cancelled");
		BigDecimal amount = dec(o, "AMOUNT"), balance = dec(card, "BALANCE");
		int points = i(o, "POINTS_AMOUNT", 0);
		if (balance.compareTo(amount) < 0)
			throw new Refused("The card balance is not enough");
		if (i(card, "POINTS", 0) < points)
			throw new Refused("Not enough points");
		JsonObject pay = o.has("PAYMENTS") ? o.getAsJsonObject("PAYMENTS") : new JsonObject();
		List<JsonObject> used = new ArrayList<>();
		for (JsonObject c : all(arr(pay, "COUPONS"))) {
			JsonObject vc = null;
			for (JsonObject h : where(arr(db, "vipCoupons"), "CARD_NUMBER", s(card, "CARD_NUMBER")))
				if (s(h, "COUPON_ID").equals(s(c, "COUPON_ID")))
					vc = h;
			if (vc == null)
				throw new Refused("A coupon of this order is no longer on the card");
			used.add(vc);
		}
		for (JsonObject a : all(arr(pay, "COUNT_BASED_ACTIVITIES"))) {
			JsonObject act = activity(card, s(a, "ACTIVITY_ID"));
			if (act == null || i(act, "BALANCE", 0) < i(a, "CONSUME_VALUE", 0))
				throw new Refused("Not enough uses left on the card");
		}
		String title = s(o, "REMARK").isEmpty() ? "Order " + orderId : s(o, "REMARK");
		JsonObject branch = find(arr(db, "branches"), "MERCHANT_ID", s(o, "MERCHANT_ID"));
		String address = branch == null ? "" : s(branch, "ADDRESS");
		balance = balance.subtract(amount);
		card.addProperty("BALANCE", balance);
		card.addProperty("POINTS", i(card, "POINTS", 0) - points);
		if (amount.signum() > 0)
			record(card, title, address, amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), 1);
		if (points > 0)
			record(card, title, address, String.valueOf(points), 3);
		for (JsonObject vc : used) {
			arr(db, "vipCoupons").remove(vc);
			record(card, title + ": " + s(vc.getAsJsonObject("COUPON_INFO"), "TITLE"), address, "1", 0);
		}
		for (JsonObject a : all(arr(pay, "COUNT_BASED_ACTIVITIES"))) {
			JsonObject act = activity(card, s(a, "ACTIVITY_ID"));
			act.addProperty("BALANCE", i(act, "BALANCE", 0) - i(a, "CONSUME_VALUE", 0));
			record(card, title + ": " + s(act.getAsJsonObject("ACTIVITY_INFO"), "ACTIVITY_NAME"), address, s(a, "CONSUME_VALUE"), 2);
		}
		o.addProperty("STATUS", 1);
		o.addProperty("UPDATE_TIME", now());
		card.addProperty("UPDATE_TIME", now());
		return reply(0, "Paid");
	}

	private JsonObject activity(JsonObject card, String id) {
		for (JsonObject a : where(arr(db, "vipActivities"), "CARD_NUMBER", s(card, "CARD_NUMBER")))
			if (s(a, "ACTIVITY_ID").equals(id))
				return a;
		return null;
	}

	private void record(JsonObject card, String title, String address, String consume, int recordType) {
		JsonObject r = obj("CARD_NUMBER", s(card, "CARD_NUMBER"), "TITLE", title, "ADDRESS", address, "TIME", now(), "CONSUME", consume,
				"BALANCE", dec(card, "BALANCE").setScale(2, RoundingMode.HALF_UP).toPlainString());
		r.addProperty("RECORD_TYPE", recordType);
		r.addProperty("TYPE", 2);
		arr(db, "consumptions").add(r);
	}

	private JsonObject categories(JsonArray cats, JsonObject q) {
		return list("ROWS", strip(all(cats), "ITEMS"), q);
	}

	private JsonObject items(JsonArray cats, JsonObject q) {
		JsonObject c = find(cats, "CATEGORY_ID", s(q, "CATEGORY_ID"));
		return list("ROWS", c == null ? new ArrayList<>() : all(arr(c, "ITEMS")), q);
	}

	private JsonObject userById(String uid) {
		JsonObject u = find(arr(db, "users"), "USER_ID", uid);
		if (u == null)
			throw new Refused("Please log in first");
		return u;
	}

	private String cardNumber(String uid) {
		JsonObject c = find(arr(db, "vipCards"), "USER_ID", uid);
		return c == null ? "" : s(c, "CARD_NUMBER");
	}

	private String next() {
		return String.valueOf(++seq);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static JsonObject reply(int code, String msg) {
		JsonObject r = new JsonObject();
		r.addProperty("RESULT_CODE", code);
		r.addProperty("MSG", msg);
		return r;
	}

	private static JsonObject with(JsonObject r, String key, JsonElement value) {
		r.add(key, value);
		return r;
	}

	/** PAGE and PAGESIZE slice the rows; past the end the list is empty. */
	private static JsonObject list(String key, List<JsonObject> rows, JsonObject q) {
		int size = Math.max(1, i(q, "PAGESIZE", 1000)), page = Math.max(1, i(q, "PAGE", 1));
		JsonArray out = new JsonArray();
		rows.stream().skip((long) (page - 1) * size).limit(size).forEach(o -> out.add(o.deepCopy()));
		JsonObject r = reply(0, "OK");
		r.addProperty("TOTAL_RECORDS", rows.size());
		r.addProperty("TOTAL_PAGES", (rows.size() + size - 1) / size);
		r.addProperty("PAGE", page);
		r.addProperty("PAGESIZE", size);
		return with(r, key, out);
	}

	private static JsonObject obj(String... kv) {
		JsonObject o = new JsonObject();
		for (int k = 0; k < kv.length; k += 2)
			o.addProperty(kv[k], kv[k + 1]);
		return o;
	}

	private static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static int i(JsonObject o, String k, int d) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? d : e.getAsInt();
	}

	private static BigDecimal dec(JsonObject o, String k) {
		return o.has(k) ? o.get(k).getAsBigDecimal() : BigDecimal.ZERO;
	}

	private static JsonArray arr(JsonObject o, String k) {
		if (!(o.get(k) instanceof JsonArray))
			o.add(k, new JsonArray());
		return o.getAsJsonArray(k);
	}

	private static List<JsonObject> all(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a)
			l.add(e.getAsJsonObject());
		return l;
	}

	private static List<JsonObject> where(JsonArray a, String k, String v) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : all(a))
			if (!v.isEmpty() && v.equals(s(o, k)))
				l.add(o);
		return l;
	}

	private static JsonObject find(JsonArray a, String k, String v) {
		List<JsonObject> l = where(a, k, v);
		return l.isEmpty() ? null : l.get(0);
	}

	private static JsonObject copy(JsonObject o, String... drop) {
		JsonObject c = o.deepCopy();
		for (String k : drop)
			c.remove(k);
		return c;
	}

	private static List<JsonObject> strip(List<JsonObject> l, String... drop) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : l)
			out.add(copy(o, drop));
		return out;
	}
}
