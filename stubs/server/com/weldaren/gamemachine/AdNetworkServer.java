// Stand-in for the ad-network server: answers the config GET with stubs/ads/<appId>.json, else 404.
package com.weldaren.gamemachine;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdNetworkServer {

    private final HttpServer server;

    public AdNetworkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/config", exchange -> {
            String appId = exchange.getRequestURI().getQuery().replaceAll(".*\\bappId=([^&]*).*", "$1");
            Path file = Paths.get("stubs/ads", appId + ".json");
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
