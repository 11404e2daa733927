// Stand-in for the programme guide's web server behind XMLReader.URL, which can't be had here: it serves
// the files under stubs/server/www by the request's path (an unknown path gets 404). Clients reach it as
// their HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so the URL in the app stays.
// Start it from the project's root: java stubs/server/tvguide/GuideServer.java <port>
package tvguide;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class GuideServer {
	public static HttpServer start(int port) throws IOException {
		Path root = Paths.get("stubs/server/www");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve("." + exchange.getRequestURI().getPath());
			if (!Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file);
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Guide stand-in on 127.0.0.1:" + args[0]);
	}
}
