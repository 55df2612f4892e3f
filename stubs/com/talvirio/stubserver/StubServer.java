package com.talvirio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the bureau's service platform that the app talks to: a small working replacement on
 * the JDK's HTTP server. It keeps its records in memory, seeded from the {@code *.json} data files
 * beside it, and answers each endpoint that the app calls from what the request sends. Each part of the app
 * registers its endpoints in its own {@code *Endpoints} class. Start it with
 * {@code mvn -q exec:java -Dexec.mainClass=com.talvirio.stubserver.StubServer -Dexec.args=8080}.
 */
public class StubServer {

	/** Answers one request: the path, the request body, and the server's records. */
	public interface Handler {
		String handle(Request request) throws Exception;
	}

	/** One request as the handlers see it. */
	public static class Request {
		public final String method;
		public final String path;
		public final String query;
		public final String body;
		public final Store store;

		Request(String method, String path, String query, String body, Store store) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
			this.store = store;
		}

		/** The body as a JSON object (the app posts JSON), or an empty object. */
		public JsonObject json() {
			try {
				JsonElement e = JsonParser.parseString(body);
				return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
			} catch (RuntimeException e) {
				return new JsonObject();
			}
		}

		/** A field of the posted JSON or of the query or form parameters, or "" when absent. */
		public String param(String name) {
			JsonObject json = json();
			if (json.has(name) && !json.get(name).isJsonNull()) {
				JsonElement e = json.get(name);
				return e.isJsonPrimitive() ? e.getAsString() : e.toString();
			}
			for (String source : new String[] { query, body }) {
				if (source == null) {
					continue;
				}
				for (String pair : source.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0 && pair.substring(0, eq).equals(name)) {
						return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
					}
				}
			}
			return "";
		}
	}

	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	private final Store store;
	private HttpServer server;
	/** This server's base URL, once started: the addresses of the pictures that it serves. */
	String base;

	private final Map<String, Handler> soapMethods = new LinkedHashMap<String, Handler>();

	public StubServer() {
		store = new Store();
		// Each part of the app registers the endpoints that its screens call, and seeds its records.
		StartEndpoints.register(this);
		SharedEndpoints.register(this);
		HomeEndpoints.register(this);
		CarManageEndpoints.register(this);
		BusinessEndpoints.register(this);
		ServiceHallEndpoints.register(this);
		ReservationEndpoints.register(this);
		FreewayEndpoints.register(this);
	}

	/**
	 * Answers the SOAP 1.1 calls (a POST of an envelope, on any path) whose body names this
	 * operation; the handler returns the envelope, see {@link Soap}.
	 */
	public void soap(String operation, Handler handler) {
		if (soapMethods.put(operation, handler) != null) {
			throw new IllegalStateException("two handlers for " + operation);
		}
	}

	/** Routes the requests whose path ends with {@code pathSuffix} to the handler. */
	public void route(String pathSuffix, Handler handler) {
		if (routes.put(pathSuffix, handler) != null) {
			throw new IllegalStateException("two handlers for " + pathSuffix);
		}
	}

	public Store store() {
		return store;
	}

	/** Starts on the port (0 takes a free one) of this machine's loopback; returns the base URL. */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.createContext("/camera/", this::picture);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		return base;
	}

	/** A camera's picture: the placeholder beside this class (camera.png), the same for each. */
	private void picture(HttpExchange exchange) throws IOException {
		byte[] png;
		try (InputStream in = StubServer.class.getResourceAsStream("camera.png")) {
			png = in.readAllBytes();
		}
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(png);
		}
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = read(exchange.getRequestBody());
		Handler handler = null;
		for (Map.Entry<String, Handler> e : routes.entrySet()) {
			if (path.endsWith(e.getKey())) {
				handler = e.getValue();
			}
		}
		if (body.contains("Envelope")) {
			handler = soapMethods.get(Soap.operation(body));
		}
		int status = 200;
		String answer;
		try {
			if (handler == null) {
				status = 404;
				answer = fail("9999", "no such endpoint: " + path).toString();
			} else {
				answer = handler.handle(new Request(exchange.getRequestMethod(), path,
						exchange.getRequestURI().getRawQuery(), body, store));
			}
		} catch (Exception e) {
			status = 500;
			answer = fail("9999", String.valueOf(e)).toString();
		}
		// JSON goes as ASCII, with JSON backslash-u escapes: the app's readers decode the body as
		// ISO-8859-1, as UTF-8 or in the charset declared (none), and each reads the same text.
		byte[] bytes = (answer.startsWith("{") || answer.startsWith("[") ? ascii(answer) : answer)
				.getBytes(StandardCharsets.UTF_8);
		String type = answer.startsWith("<") ? "text/xml" : "text/plain";
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The JSON text with every character beyond ASCII written as a JSON backslash-u escape. */
	static String ascii(String json) {
		StringBuilder sb = new StringBuilder();
		for (char c : json.toCharArray()) {
			sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		return buf.toString(StandardCharsets.UTF_8);
	}

	/** An answer with returnCode "0000" (the code's success) and the given fields. */
	public static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("returnCode", "0000");
		o.addProperty("returnMsg", "ok");
		return o;
	}

	/** Now, as the app's records give a time ("yyyy-MM-dd HH:mm:ss"). */
	public static String now() {
		return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
	}

	/** An answer with a failing returnCode and its message. */
	public static JsonObject fail(String code, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("returnCode", code);
		o.addProperty("returnMsg", message);
		o.addProperty("message", message);
		return o;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String url = new StubServer().start(port);
		System.out.println("Server stand-in listening on " + url);
	}

	/** The records, by collection name: JSON objects seeded from data.json and added by saves. */
	public static class Store {
		private final Map<String, JsonArray> collections = new LinkedHashMap<String, JsonArray>();

		/** Adds the collections of a data file beside this class (name.json) to the records. */
		public synchronized void seed(String file) {
			try (InputStream in = StubServer.class.getResourceAsStream(file)) {
				JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : data.entrySet()) {
					get(e.getKey()).addAll(e.getValue().getAsJsonArray());
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/** The collection (created empty when missing); changes to it are kept. */
		public synchronized JsonArray get(String name) {
			return collections.computeIfAbsent(name, k -> new JsonArray());
		}

		/** The records of the collection whose field equals the value. */
		public synchronized JsonArray where(String name, String field, String value) {
			JsonArray out = new JsonArray();
			for (JsonElement e : get(name)) {
				JsonObject o = e.getAsJsonObject();
				if (o.has(field) && o.get(field).getAsString().equals(value)) {
					out.add(o);
				}
			}
			return out;
		}

		public synchronized void add(String name, JsonObject record) {
			get(name).add(record);
		}
	}
}
