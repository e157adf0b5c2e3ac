// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HTTP side: binds 127.0.0.1, routes every request by the last segment of its path (the endpoint
 * name, e.g. ".../api_1_0/GetBrandsWebservice") to a handler, and wraps the handler's reply in the
 * {"data": {...}} envelope the app reads (a few endpoints, added with {@link #addTopLevel(String, Endpoint)}, answer
 * without it, as their readers ask). Serves /img/* (a 1x1 PNG) and /lang/* (the language files).
 * Later areas add their handlers with {@link #add(String, Endpoint)}.
 */
public class StoreServer {

	/** Computes the "data" object of a reply. */
	public interface Endpoint {
		JSONObject reply(Call call) throws Exception;
	}

	/** One request: its endpoint name, query and body parameters. */
	public static final class Call {
		private final String mMethod;
		private final String mName;
		private final Map<String, String> mParams;
		private final JSONObject mBody;

		Call(String method, String name, Map<String, String> params, JSONObject body) {
			mMethod = method;
			mName = name;
			mParams = params;
			mBody = body;
		}

		public String method() {
			return mMethod;
		}

		public String name() {
			return mName;
		}

		/** A query or body field, "" when absent. */
		public String get(String key) {
			String value = mParams.get(key);
			return value == null ? "" : value.trim();
		}

		/** The body's "data" object (empty for GETs), for fields that are arrays or objects. */
		public JSONObject body() {
			return mBody;
		}
	}

	/** AllURL.GET_API_VERSION, the version call's path under BASE_URL. */
	public static final String VERSION = "GETVersionWebservice";

	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	private final HttpServer mHttp;
	private final Store mStore;
	private final Path mLangDir;
	private final Map<String, Endpoint> mEndpoints = new HashMap<>();
	private final Set<String> mTopLevel = new HashSet<>();

	private StoreServer(int port) throws IOException {
		Path data = Paths.get(System.getProperty("standin.store.data", "stubs/store/store.json"));
		mLangDir = data.toAbsolutePath().getParent().resolve("lang");
		mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mStore = Store.load(data, baseUrl());
		StartupEndpoints.register(this);
		CatalogueEndpoints.register(this);
		AccountEndpoints.register(this);
		CartEndpoints.register(this);
		OrderEndpoints.register(this);
		WalletEndpoints.register(this);
		mHttp.createContext("/", this::handle);
	}

	/** Starts a server on the port (0 = a free one) with the state of the data file. */
	public static StoreServer start(int port) throws IOException {
		StoreServer server = new StoreServer(port);
		server.mHttp.start();
		return server;
	}

	public int port() {
		return mHttp.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public void stop() {
		mHttp.stop(0);
	}

	public Store store() {
		return mStore;
	}

	/** Makes the version reply offer the stores of the data file (true) or a single store (false). */
	public void setMultiStore(boolean multiStore) {
		mStore.setMultiStore(multiStore);
	}

	/** Registers the handler of an endpoint name (a Tags.* value). */
	public void add(String name, Endpoint endpoint) {
		mEndpoints.put(name, endpoint);
	}

	/** Registers the handler of an endpoint whose reply the app reads at the top level, not under "data". */
	public void addTopLevel(String name, Endpoint endpoint) {
		add(name, endpoint);
		mTopLevel.add(name);
	}

	/** Registers the handler of an endpoint that answers for the store its request names (seller_id); others are refused. */
	public void addForStore(String name, Endpoint endpoint) {
		add(name, call -> mStore.knownSeller(call.get("seller_id")) ? endpoint.reply(call)
				: fail("Unknown store " + call.get("seller_id")));
	}

	public static JSONObject ok(String msg) throws Exception {
		return new JSONObject().put("status", "1").put("msg", msg);
	}

	public static JSONObject fail(String msg) throws Exception {
		return new JSONObject().put("status", "0").put("msg", msg);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/img/")) {
				send(exchange, 200, "image/png", PNG);
				return;
			}
			if (path.startsWith("/lang/")) {
				Path file = mLangDir.resolve(path.substring("/lang/".length())).normalize();
				if (file.startsWith(mLangDir) && Files.isRegularFile(file)) {
					send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
				} else {
					send(exchange, 404, "text/plain", ("no such file " + path).getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			String name = path.replaceAll("/+$", "");
			name = name.substring(name.lastIndexOf('/') + 1);
			Endpoint endpoint = mEndpoints.get(name);
			JSONObject data;
			int code = 200;
			if (endpoint == null) {
				code = 404;
				data = fail("Unknown endpoint " + name);
			} else {
				Call call = read(exchange, name);
				synchronized (mStore) {
					if (!call.get("userid").isEmpty()) {
						// the device's user: the product views that follow are theirs (Store.user)
						mStore.user(call.get("userid"));
					}
					data = endpoint.reply(call);
				}
			}
			byte[] body = (mTopLevel.contains(name) ? data : new JSONObject().put("data", data)).toString()
					.getBytes(StandardCharsets.UTF_8);
			send(exchange, code, "application/json; charset=utf-8", body);
		} catch (Exception e) {
			e.printStackTrace();
			byte[] body = ("{\"data\":{\"status\":\"0\",\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}}")
					.getBytes(StandardCharsets.UTF_8);
			send(exchange, 500, "application/json; charset=utf-8", body);
		} finally {
			exchange.close();
		}
	}

	/** Query fields, then the body's fields: multipart, JSON {"data": {...}} (or a bare object), else a form. */
	private static Call read(HttpExchange exchange, String name) throws Exception {
		Map<String, String> params = new HashMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		JSONObject body = new JSONObject();
		String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(text, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
		} else if (text.startsWith("{")) {
			JSONObject json = new JSONObject(text);
			body = json.optJSONObject("data") != null ? json.getJSONObject("data") : json;
			Iterator<String> keys = body.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = body.get(key);
				if (!(value instanceof JSONObject) && value != JSONObject.NULL) {
					params.put(key, String.valueOf(value));
				}
			}
		} else {
			parseForm(text, params);
		}
		return new Call(exchange.getRequestMethod(), name, params, body);
	}

	private static void parseForm(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			if (!key.isEmpty()) {
				into.put(key, value);
			}
		}
	}

	/** The fields of a multipart/form-data body (the PostParseGet form posts); a file part gives its file name. */
	private static void parseMultipart(String text, String boundary, Map<String, String> into) {
		for (String part : text.split("--" + Pattern.quote(boundary))) {
			int end = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
			if (end < 0 || !name.find() || name.start() > end) {
				continue;
			}
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
			into.put(name.group(1), file.find() ? file.group(1) : part.substring(end + 4).replaceAll("\r\n$", ""));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		StoreServer server = start(Integer.parseInt(args[0]));
		System.out.println("Stand-in store API listening on " + server.baseUrl());
	}
}
