/*
 * Serves a folder over HTTP on this machine so that the loader tests run against a real host: a
 * HEAD request gets only a Content-length header with the file's size, a GET gets the file's
 * bytes, and a path that is not a file gets 404.
 */
package org.elravel.rs2blitz.client;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * A cache host for the tests: serves a folder over HTTP on this machine, with sizes for HEAD.
 */
public class CacheHost {

	public static String serve(final File root) throws IOException {
		// Port 0 lets the system choose a free port, which is read back at the end to build the
		// base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(root, exchange.getRequestURI().getPath());
				if (!file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else if (exchange.getRequestMethod().equals("HEAD")) {
					exchange.getResponseHeaders().set("Content-length", String.valueOf(file.length()));
					exchange.sendResponseHeaders(200, -1);
				} else {
					exchange.sendResponseHeaders(200, file.length());
					Files.copy(file.toPath(), exchange.getResponseBody());
				}
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
