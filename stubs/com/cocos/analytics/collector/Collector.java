/*
 * Replacement for the analytics collector server, which cannot be had: it listens on this
 * machine's loopback at the port that the analyticsCollector meta-data names, accepts each upload
 * that is a JSON array of records with 200, keeps those records, and refuses anything else with
 * 400.
 */
package com.cocos.analytics.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Collector implements HttpHandler {
    public static final int PORT = 18091;
    private final List<String> records = new ArrayList<String>();
    private HttpServer server;

    public Collector start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<String>(records);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        try {
            JSONArray array = new JSONArray(body);
            synchronized (this) {
                for (int i = 0; i < array.length(); i++) {
                    records.add(array.get(i).toString());
                }
            }
        } catch (JSONException ex) {
            code = 400;
        }
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }
}
