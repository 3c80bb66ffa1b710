// Stand-in for the app's CMS web service: answers every ApiConstants endpoint (XML) and the VIP card
// check (JSON) on 127.0.0.1, building each answer from cms/data.txt for the request's parameters, and
// serves the images that the data names (cms/img/).
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmsServer {

	private static final String[] LANGUAGES = { "en", "tc", "sc" };

	/** One pushAppToken.do request as the app sent it. */
	public static class PushToken {
		public final String token;
		public final String language;
		public final String type;

		PushToken(String token, String language, String type) {
			this.token = token;
			this.language = language;
			this.type = type;
		}
	}

	private final HttpServer server;
	private final String origin;
	/** kind -> id -> tag -> value, in file order. */
	private final Map<String, Map<String, Map<String, String>>> data;
	private final List<PushToken> pushTokens = Collections.synchronizedList(new ArrayList<PushToken>());
	private volatile String currentVersion;
	private volatile String minimumVersion;

	private CmsServer(int port) throws IOException {
		data = load();
		currentVersion = record("version", "").get("current");
		minimumVersion = record("version", "").get("minimum");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		origin = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/cms/api/", exchange -> {
			try {
				api(exchange);
			} finally {
				exchange.close();
			}
		});
		server.createContext("/web/check_retail_bonus.jsp", exchange -> {
			try {
				vipCard(exchange);
			} finally {
				exchange.close();
			}
		});
		server.createContext("/cms/img/", exchange -> {
			try {
				image(exchange);
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	public static CmsServer start(int port) throws IOException {
		return new CmsServer(port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The tokens received so far, oldest first. */
	public List<PushToken> getPushTokens() {
		synchronized (pushTokens) {
			return new ArrayList<PushToken>(pushTokens);
		}
	}

	/** A client below minimum must update (forced); below current it may update (optional). */
	public void setVersions(String current, String minimum) {
		currentVersion = current;
		minimumVersion = minimum;
	}

	/**
	 * Test state: sets one tag of a record, or with a null id drops every record of the kind. A
	 * server started anew has the file's data again.
	 */
	public synchronized void edit(String kind, String id, String tag, String value) {
		if (id == null) {
			kind(kind).clear();
		} else {
			record(kind, id).put(tag, value);
		}
	}

	public static void main(String[] args) throws IOException {
		CmsServer cms = start(Integer.parseInt(args[0]));
		System.out.println(cms.origin + "/cms/api/");
	}

	// ---- data ----

	private static Map<String, Map<String, Map<String, String>>> load() throws IOException {
		Map<String, Map<String, Map<String, String>>> all = new LinkedHashMap<String, Map<String, Map<String, String>>>();
		InputStream in = CmsServer.class.getResourceAsStream("/cms/data.txt");
		if (in == null) {
			throw new IOException("cms/data.txt is not on the class path");
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			Map<String, String> record = null;
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("[")) {
					String[] head = line.substring(1, line.length() - 1).trim().split("\\s+");
					Map<String, Map<String, String>> kind = all.get(head[0]);
					if (kind == null) {
						kind = new LinkedHashMap<String, Map<String, String>>();
						all.put(head[0], kind);
					}
					record = new LinkedHashMap<String, String>();
					kind.put(head.length > 1 ? head[1] : "", record);
					continue;
				}
				int eq = line.indexOf('=');
				String tag = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				if (tag.contains("*")) {
					String[] values = value.split("\\|");
					for (int i = 0; i < LANGUAGES.length; i++) {
						record.put(tag.replace("*", LANGUAGES[i]), values[values.length == 1 ? 0 : i].trim());
					}
				} else {
					record.put(tag, value);
				}
			}
		} finally {
			reader.close();
		}
		return all;
	}

	private Map<String, Map<String, String>> kind(String kind) {
		Map<String, Map<String, String>> records = data.get(kind);
		return records != null ? records : new LinkedHashMap<String, Map<String, String>>();
	}

	private Map<String, String> record(String kind, String id) {
		return id == null ? null : kind(kind).get(id);
	}

	/** "d+N" becomes the date N days from today, "/path" an absolute URL on this server. */
	private String value(String raw) {
		if (raw.matches("d[+-]\\d+")) {
			return LocalDate.now().plusDays(Long.parseLong(raw.substring(raw.charAt(1) == '+' ? 2 : 1))).toString();
		}
		return raw.startsWith("/") ? origin + raw : raw;
	}

	// ---- API (XML) ----

	private synchronized void api(HttpExchange exchange) throws IOException {
		Map<String, List<String>> params = params(exchange);
		String name = exchange.getRequestURI().getPath().substring("/cms/api/".length());
		if (name.endsWith(".do")) {
			name = name.substring(0, name.length() - 3);
		}
		String id = param(params, "id");
		String xml;
		if (name.equals("bannerList")) {
			xml = list("banner");
		} else if (name.equals("promotionList")) {
			xml = list("promotion");
		} else if (name.equals("newProductsList")) {
			xml = list("new_products");
		} else if (name.equals("eCouponList")) {
			xml = list("e_coupon");
		} else if (name.equals("whatsNewList")) {
			xml = list("what_new");
		} else if (name.equals("VIPList")) {
			xml = list("VIP");
		} else if (name.equals("detailPromotion")) {
			xml = detail("promotion", id);
		} else if (name.equals("detailNewProducts")) {
			xml = detail("new_products", id);
		} else if (name.equals("detailECoupon")) {
			xml = detail("e_coupon", id);
		} else if (name.equals("detailWhatsNew")) {
			xml = detail("what_new", id);
		} else if (name.equals("detailVIP")) {
			xml = detail("VIP", id);
		} else if (name.equals("wishList")) {
			xml = wishList(params.get("ids"));
		} else if (name.equals("location_list")) {
			xml = locations(param(params, "longitude"), param(params, "latitude"), param(params, "distance"));
		} else if (name.equals("regionalLocation_list")) {
			xml = regionalLocations(param(params, "regionalId"));
		} else if (name.equals("regionalList")) {
			xml = regionals(param(params, "parentId"));
		} else if (name.equals("settingMessage")) {
			xml = settingMessage(param(params, "type"));
		} else if (name.equals("version")) {
			xml = version(param(params, "versionCode"), param(params, "language"));
		} else if (name.equals("pushAppToken")) {
			xml = pushAppToken(param(params, "token"), param(params, "language"), param(params, "type"));
		} else {
			xml = null;
		}
		if (xml == null) {
			// Unknown endpoint or unknown id: the app's client reports this as a server failure.
			send(exchange, 404, "text/plain; charset=UTF-8", "not found: " + exchange.getRequestURI());
		} else {
			send(exchange, 200, "text/xml; charset=UTF-8", xml);
		}
	}

	private String answer(int status, String msg, boolean systemTime, String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><status>" + status + "</status><msg>" + msg
				+ "</msg>" + (systemTime ? "<systemtime>" + LocalDate.now() + "</systemtime>" : "") + body
				+ "</response>\n";
	}

	/** One item element: its id tag, then every sent tag of its record. */
	private void item(StringBuilder xml, String kind, String id, Map<String, String> record) {
		xml.append('<').append(kind).append('>');
		element(xml, kind + "_id", id);
		for (Map.Entry<String, String> entry : record.entrySet()) {
			if (!entry.getKey().startsWith("_")) {
				element(xml, entry.getKey(), value(entry.getValue()));
			}
		}
		if (kind.equals("location")) {
			Map<String, String> region = record("regional", record.get("_region"));
			for (String language : LANGUAGES) {
				element(xml, language + "_regional", region.get(language + "_regional_name"));
			}
		}
		xml.append("</").append(kind).append('>');
	}

	private static void element(StringBuilder xml, String tag, String text) {
		xml.append('<').append(tag).append('>');
		xml.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		xml.append("</").append(tag).append('>');
	}

	private String list(String kind) {
		StringBuilder xml = new StringBuilder("<" + kind + "_list>");
		for (Map.Entry<String, Map<String, String>> entry : kind(kind).entrySet()) {
			item(xml, kind, entry.getKey(), entry.getValue());
		}
		return answer(0, "success", true, xml.append("</" + kind + "_list>").toString());
	}

	private String detail(String kind, String id) {
		Map<String, String> record = record(kind, id);
		if (record == null) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<detail_" + kind + ">");
		item(xml, kind, id, record);
		xml.append("<product_list>");
		String products = record.get("_products");
		if (products != null) {
			for (String productId : products.split(",")) {
				item(xml, "product", productId.trim(), record("product", productId.trim()));
			}
		}
		xml.append("</product_list></detail_" + kind + ">");
		return answer(0, "success", true, xml.toString());
	}

	/** The products among the ids; ids the CMS does not know are left out. */
	private String wishList(List<String> ids) {
		StringBuilder xml = new StringBuilder("<product_list>");
		if (ids != null) {
			for (String id : ids) {
				Map<String, String> record = record("product", id);
				if (record != null) {
					item(xml, "product", id, record);
				}
			}
		}
		return answer(0, "success", true, xml.append("</product_list>").toString());
	}

	/** All stores, or with coordinates and a distance only those within that many metres. */
	private String locations(String longitude, String latitude, String distance) {
		StringBuilder xml = new StringBuilder("<location_list>");
		for (Map.Entry<String, Map<String, String>> entry : kind("location").entrySet()) {
			Map<String, String> record = entry.getValue();
			if (longitude == null || latitude == null || distance == null
					|| metres(Double.parseDouble(latitude), Double.parseDouble(longitude),
							Double.parseDouble(record.get("latitude")), Double.parseDouble(record.get("longitude")))
							<= Double.parseDouble(distance)) {
				item(xml, "location", entry.getKey(), record);
			}
		}
		return answer(0, "success", false, xml.append("</location_list>").toString());
	}

	private static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** The stores of that region and of its child regions. */
	private String regionalLocations(String regionalId) {
		if (record("regional", regionalId) == null) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<location_list>");
		for (Map.Entry<String, Map<String, String>> entry : kind("location").entrySet()) {
			String region = entry.getValue().get("_region");
			if (region.equals(regionalId) || regionalId.equals(record("regional", region).get("_parent"))) {
				item(xml, "location", entry.getKey(), entry.getValue());
			}
		}
		return answer(0, "success", false, xml.append("</location_list>").toString());
	}

	/** The child regions of parentId; -1 gives the top regions. */
	private String regionals(String parentId) {
		if (!"-1".equals(parentId) && record("regional", parentId) == null) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<regional_list>");
		for (Map.Entry<String, Map<String, String>> entry : kind("regional").entrySet()) {
			if (parentId.equals(entry.getValue().get("_parent"))) {
				item(xml, "regional", entry.getKey(), entry.getValue());
			}
		}
		return answer(0, "success", false, xml.append("</regional_list>").toString());
	}

	private String settingMessage(String type) {
		Map<String, String> record = record("message", type);
		if (record == null) {
			return answer(1, "unknown type", false, "");
		}
		StringBuilder xml = new StringBuilder("<message>");
		for (String language : LANGUAGES) {
			element(xml, language + "_description", record.get(language + "_description"));
		}
		return answer(0, "success", false, xml.append("</message>").toString());
	}

	private String version(String versionCode, String language) {
		if (versionCode == null) {
			return answer(1, "versionCode missing", false, "");
		}
		Map<String, String> record = record("version", "");
		String lang = "eng".equals(language) ? "en" : ("sch".equals(language) ? "sc" : "tc");
		boolean forced = compareVersions(versionCode, minimumVersion) < 0;
		boolean optional = !forced && compareVersions(versionCode, currentVersion) < 0;
		StringBuilder xml = new StringBuilder("<version>");
		element(xml, "alert", forced || optional ? "Y" : "N");
		element(xml, "available", forced ? "N" : "Y");
		element(xml, "alert_message", forced ? record.get(lang + "_forced") : (optional ? record.get(lang + "_optional") : ""));
		element(xml, "url", value(record.get("url")));
		return answer(0, "success", false, xml.append("</version>").toString());
	}

	/** Compares dotted version names part by part as numbers ("1.10" is above "1.9"). */
	private static int compareVersions(String a, String b) {
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int na = i < pa.length ? number(pa[i]) : 0;
			int nb = i < pb.length ? number(pb[i]) : 0;
			if (na != nb) {
				return na < nb ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String part) {
		String digits = part.replaceAll("\\D", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

	private String pushAppToken(String token, String language, String type) {
		if (token == null || token.length() == 0) {
			return answer(1, "token missing", false, "");
		}
		pushTokens.add(new PushToken(token, language, type));
		return answer(0, "success", false, "");
	}

	// ---- VIP card check (JSON) ----

	private void vipCard(HttpExchange exchange) throws IOException {
		String cardNo = param(params(exchange), "sasaCardNo");
		Map<String, String> card = record("card", cardNo);
		String json;
		if (card == null) {
			json = "{\"status\":0}";
		} else {
			StringBuilder sb = new StringBuilder("{\"status\":1,\"qrcode\":\"" + cardNo + "\"");
			for (Map.Entry<String, String> entry : card.entrySet()) {
				sb.append(",\"").append(entry.getKey()).append("\":\"").append(value(entry.getValue())).append('"');
			}
			json = sb.append('}').toString();
		}
		send(exchange, 200, "application/json; charset=UTF-8", json);
	}

	// ---- images ----

	private void image(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/cms/img/".length());
		InputStream in = name.contains("/") ? null : CmsServer.class.getResourceAsStream("/cms/img/" + name);
		if (in == null) {
			send(exchange, 404, "text/plain; charset=UTF-8", "no image " + name);
			return;
		}
		byte[] bytes;
		try {
			bytes = in.readAllBytes();
		} finally {
			in.close();
		}
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	// ---- HTTP ----

	/** The query string's parameters and, for a POST, the form body's; a repeated name gives several values. */
	private static Map<String, List<String>> params(HttpExchange exchange) throws IOException {
		Map<String, List<String>> params = new HashMap<String, List<String>>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
			InputStream in = exchange.getRequestBody();
			parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
			in.close();
		}
		return params;
	}

	private static void parse(String encoded, Map<String, List<String>> params) {
		if (encoded == null || encoded.length() == 0) {
			return;
		}
		for (String pair : encoded.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			List<String> values = params.get(name);
			if (values == null) {
				values = new ArrayList<String>();
				params.put(name, values);
			}
			values.add(value);
		}
	}

	private static String param(Map<String, List<String>> params, String name) {
		List<String> values = params.get(name);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	private static void send(HttpExchange exchange, int code, String contentType, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
