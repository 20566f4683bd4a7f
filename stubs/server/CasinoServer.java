// Stand-in for the casino back end, which can't be had here, as shared/casino-api.md describes it:
// a small HTTP server that starts from a data file of casinos, dealers and transactions, keeps every
// change in memory and computes each answer from that state. The app reaches it through the JVM's
// http.proxyHost and http.proxyPort settings, so the action comes from the absolute URL's query.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CasinoServer implements HttpHandler {
    /** transaction_type code, and the status it takes a transaction from and to. */
    private static final String[][] TRANSACTIONS = {{"5", "PreAuth", "Approved"}, {"9", "PreAuth", "Void"}, {"2", "Approved", "Refunded"}};
    private final JsonObject state;

    private CasinoServer(JsonObject state) {
        this.state = state;
    }

    /** Serves the data file's state on 127.0.0.1 at the port, or at a free one for port 0. */
    public static HttpServer start(String dataFile, int port) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new CasinoServer(JsonParser.parseString(data).getAsJsonObject()));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Casino server stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                fields.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
        }
        String query = exchange.getRequestURI().getQuery();
        byte[] answer = answer(query == null ? "" : query.substring(query.lastIndexOf('/') + 1), fields).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private JsonObject answer(String action, Map<String, String> fields) {
        switch (action) {
            case "add_cash_payment":
                return addCashPayment(fields.get("customer_name"), fields.get("cash_amount"));
            case "casino_list":
                return list("casinos");
            case "dealer_list":
                return list("dealers");
            case "transaction_report":
                return list("transactions");
            case "casino_status":
                return setStatus(find("casinos", "casino_id", fields.get("casino_id")), fields.get("status"));
            case "dealer_status":
                return setStatus(find("dealers", "id", fields.get("id")), fields.get("status"));
            case "transaction":
                return transaction(fields.get("hash_id"), fields.get("transaction_type"));
            default:
                return answer("failed", "Unknown action " + action);
        }
    }

    private JsonObject addCashPayment(String customerName, String cashAmount) {
        if (customerName == null || customerName.isEmpty()) {
            return answer("failed", "Customer name is required");
        }
        double amount = 0;
        try {
            amount = Double.parseDouble(cashAmount);
        } catch (NullPointerException | NumberFormatException ex) {
            // not a number: refused below
        }
        if (!(amount > 0)) {
            return answer("failed", "Cash amount must be a number above 0");
        }
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        row.addProperty("process_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("fname", customerName);
        row.addProperty("lname", "");
        row.addProperty("contact_no", "");
        row.addProperty("card_no", "");
        row.addProperty("product", "Cash");
        row.addProperty("amount", cashAmount);
        row.addProperty("status", "Approved");
        JsonArray transactions = new JsonArray();
        transactions.add(row);
        transactions.addAll(state.getAsJsonArray("transactions"));
        state.add("transactions", transactions);
        return answer("success", "Cash payment of " + cashAmount + " added for " + customerName);
    }

    private JsonObject list(String table) {
        JsonArray rows = state.getAsJsonArray(table);
        JsonObject answer = answer("success", rows.size() + " " + table);
        answer.add("data", rows);
        return answer;
    }

    private JsonObject find(String table, String key, String id) {
        for (JsonElement row : state.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject setStatus(JsonObject row, String status) {
        if (row == null) {
            return answer("failed", "No such row");
        }
        if (!"0".equals(status) && !"1".equals(status)) {
            return answer("failed", "Status must be 0 or 1");
        }
        row.addProperty("status", status);
        return answer("success", "Status " + ("1".equals(status) ? "on" : "off"));
    }

    private JsonObject transaction(String hashId, String transactionType) {
        JsonObject row = find("transactions", "hash_id", hashId);
        if (row == null) {
            return answer("failed", "No transaction " + hashId);
        }
        String status = row.get("status").getAsString();
        for (String[] rule : TRANSACTIONS) {
            if (rule[0].equals(transactionType)) {
                if (!rule[1].equalsIgnoreCase(status)) {
                    return answer("failed", "Transaction " + hashId + " is " + status + ", not " + rule[1]);
                }
                row.addProperty("status", rule[2]);
                return answer("success", "Transaction " + hashId + " is now " + rule[2]);
            }
        }
        return answer("failed", "Transaction " + hashId + " is " + status + "; no transaction type " + transactionType);
    }

    private static JsonObject answer(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
