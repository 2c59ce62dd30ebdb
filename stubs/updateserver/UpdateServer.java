/*
 * Stand-in for the app's update server (UpdateUtils.serverUrl), which can't be had here.
 * It serves a folder on 127.0.0.1: a POST to /UpdateForm.aspx answers the update JSON, with
 * DownLoadUrl set to this server's base URL and the other values (JSON literals) read from
 * the folder's update.properties; a GET of /NAME answers the folder's file NAME.
 * Either answers 404 when its file is missing.
 * Run: java stubs/updateserver/UpdateServer.java PORT FOLDER
 */
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public final class UpdateServer {

	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			boolean update = exchange.getRequestMethod().equals("POST") && name.equals("UpdateForm.aspx");
			File file = new File(folder, update ? "update.properties" : name);
			boolean found = file.isFile();
			byte[] body = new byte[0];
			if (found && update) {
				Properties values = new Properties();
				try (Reader reader = Files.newBufferedReader(file.toPath())) {
					values.load(reader);
				}
				StringBuilder json = new StringBuilder("{\"DownLoadUrl\":\"").append(base).append('"');
				for (String key : values.stringPropertyNames())
					json.append(",\"").append(key).append("\":").append(values.getProperty(key));
				body = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			} else if (found)
				body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("serving " + args[1] + " on http://127.0.0.1:" + server.getAddress().getPort());
	}
}
