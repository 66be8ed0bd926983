/*
 * Stand-in for the game's scores server, which is not rebuilt: a small HTTP program on this
 * machine serving the two pages the game calls.
 *   score.php?portal=&i=&p=&k=    keeps the best score p of device i in the portal when k is the
 *                                 key the game makes, md5(md5(i + salt + p)); answers {"data":["ok"]}
 *   listScores.php?portal=        the portal's scores, best first, each with its ranking, the
 *                                 score as a string and the device id as the name
 * Each answer is one line. Start it with: java stubs/scoresserver/ScoresServer.java [port]
 * (port 80 by default, as the game's URLs name none; the repo's hosts file points the game's
 * host names at 127.0.0.1).
 */
package scoresserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScoresServer {

	/** The salt UtilHiscoresManagement.cifra mixes into the key. */
	private static final String SALT = "SALT_PLACEHOLDER";

	private final Map<String, Map<String, Integer>> bestScores = new ConcurrentHashMap<String, Map<String, Integer>>();
	private final HttpServer server;

	public ScoresServer(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/android/scores/score.php", exchange -> answer(exchange, true));
		server.createContext("/android/scores/listScores.php", exchange -> answer(exchange, false));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(final HttpExchange exchange, final boolean save) throws IOException {
		final Map<String, String> query = new HashMap<String, String>();
		final String rawQuery = exchange.getRequestURI().getRawQuery();
		for (final String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			final String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
		}
		String body;
		int status = 200;
		try {
			body = save ? save(query) : list(query.get("portal"));
		} catch (final RuntimeException e) {
			status = 400;
			body = "{\"data\":[\"bad request\"]}";
		}
		final byte[] bytes = (body + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String save(final Map<String, String> query) {
		final String device = query.get("i");
		final int points = Integer.parseInt(query.get("p"));
		if (!md5(md5(device + SALT + points)).equals(query.get("k"))) {
			return "{\"data\":[\"wrong key\"]}";
		}
		bestScores.computeIfAbsent(query.get("portal"), portal -> new ConcurrentHashMap<String, Integer>()).merge(device, points, Math::max);
		return "{\"data\":[\"ok\"]}";
	}

	private String list(final String portal) {
		final List<Map.Entry<String, Integer>> rows = new ArrayList<Map.Entry<String, Integer>>(bestScores.getOrDefault(portal, Map.of()).entrySet());
		rows.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		final StringBuilder json = new StringBuilder("{\"data\":[");
		for (int i = 0; i < rows.size(); i++) {
			final String name = rows.get(i).getKey().replace("\\", "\\\\").replace("\"", "\\\"");
			json.append(i > 0 ? "," : "").append("{\"sc_ranking\":").append(i + 1)
					.append(",\"sc_points\":\"").append(rows.get(i).getValue())
					.append("\",\"sc_idUsuario\":\"").append(name).append("\"}");
		}
		return json.append("]}").toString();
	}

	private static String md5(final String text) {
		try {
			final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (final NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(final String[] args) throws IOException {
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		new ScoresServer(port);
		System.out.println("Scores server stand-in on 127.0.0.1:" + port);
	}
}
