// Stand-in for the book server, on the JDK alone: every answer is computed from a small data
// file, stubs/books.tsv. Start: java stubs/com/tormevex/server/BookServer.java [port]
package com.tormevex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class BookServer {
	static final int PAGE_SIZE = 5;
	private List<String[]> rows = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("book server started");
	}

	public static HttpServer start(int port) throws IOException {
		BookServer books = new BookServer();
		for (String line : Files.readAllLines(Paths.get("stubs/books.tsv"))) {
			books.rows.add(line.split("\t"));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", books::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : (exchange.getRequestURI().getRawQuery() + "&").split("&")) {
			String[] kv = (pair + "=").split("=", -1);
			query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		String answer = answer(exchange.getRequestURI().getPath().substring(1), query);
		byte[] body = (answer == null ? "not found" : answer).getBytes("UTF-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private String answer(String path, Map<String, String> q) {
		switch (path) {
		case "adconfig":
			return ok("{\"splash\":[" + join("splash", r -> quote(r[1]), 0)
					+ "],\"category\":[" + join("adpos", r -> r[1], 0) + "]}");
		case "categories":
			return ok("[" + join("category", r -> "{\"id\":" + r[1] + ",\"parentId\":" + r[2]
					+ ",\"code\":" + quote(r[3]) + ",\"name\":" + quote(r[4]) + "}", 0) + "]");
		case "books":
			String type = q.get("type");
			String status = q.getOrDefault("status", "-1");
			return ok("[" + join("book", r -> (r[2].equals(type) || parentCode(r[2]).equals(type))
					&& (status.equals("-1") || status.equals(r[3])) ? "{\"id\":" + r[1]
					+ ",\"name\":" + quote(r[4]) + ",\"author\":" + quote(r[5]) + "}" : null,
					Integer.parseInt(q.getOrDefault("page", "0"))) + "]");
		case "text":
			String text = join("book", r -> r[1].equals(q.get("id")) ? quote(r[6]) : null, 0);
			return text.isEmpty() ? fail("没有这本书") : ok(text);
		case "login":
		case "user":
			String user = join("user", r -> r[1].equals(q.get("mobile")) && (path.equals("user")
					|| r[2].equals(q.get("password"))) ? "{\"mobile\":" + quote(r[1]) + ",\"name\":"
					+ quote(r[3]) + "}" : null, 0);
			return !user.isEmpty() ? ok(user) : fail(path.equals("user") ? "用户不存在" : "手机号或密码错误");
		default:
			return null;
		}
	}

	private String parentCode(String code) {
		String parentId = join("category", r -> r[3].equals(code) ? r[2] : null, 0);
		return join("category", r -> r[1].equals(parentId) ? r[3] : null, 0);
	}

	/** One page of what json makes of the rows of this kind (null leaves one out), comma-joined. */
	private String join(String kind, Function<String[], String> json, int page) {
		List<String> found = new ArrayList<>();
		for (String[] row : rows) {
			String item = row[0].equals(kind) ? json.apply(row) : null;
			if (item != null) {
				found.add(item);
			}
		}
		int from = Math.min(found.size(), page * PAGE_SIZE);
		return String.join(",", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String ok(String data) {
		return "{\"code\":0,\"data\":" + data + "}";
	}

	private static String fail(String msg) {
		return "{\"code\":1,\"msg\":" + quote(msg) + "}";
	}
}
