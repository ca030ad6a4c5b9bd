/*
 * Stand-in for the app's server, which can't be had here: answers the app's api calls under /m/
 * on a loopback port from the plain files beside this one (a folder an api, a file a key).
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppServer {

    /** Serves the files under data on 127.0.0.1:port until stopped. */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    /** /m/api/NAME?param=KEY answers NAME/KEY.json, or an error when there is none. */
    private static void answer(HttpExchange exchange, File data) throws IOException {
        String api = exchange.getRequestURI().getPath().substring("/m/api/".length());
        String query = exchange.getRequestURI().getQuery();
        File file = new File(new File(data, api), query.substring(query.indexOf('=') + 1) + ".json");
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath())
                : (api.equals("whois") ? "{\"retcode\":1}" : "{\"code\":0,\"msg\":\"未找到：" + query + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
