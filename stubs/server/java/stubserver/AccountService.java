/*
 * Stand-in for the sign-in and billing service of com.obsarex.xbqcore (CommonApiService at
 * HttpUtils.BASE_URL), which is not rebuilt: it registers and signs in users kept in memory, never
 * with a paid feature, lists the products of products.json that hold a feature, and answers every
 * order unpaid. Reached through StubServer and the same proxy setting.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * handle loads products.json on first use and parses every request body as a JSON object. Each
 * reply comes back in answer's code/message/data envelope, where code 0 means success.
 * registerLogin ties a trimmed user name to the first password sent for it through
 * computeIfAbsent, so later sign-ins succeed only with that password. confirmOrder needs a
 * registered userName and a productId found in products, and numbers orders NO1, NO2 and so on
 * across all users.
 */
class AccountService {
    static final String HOST = "api.obsarex.com";

    private static final Map<String, String> passwords = new ConcurrentHashMap<>();
    private static final AtomicLong orderCount = new AtomicLong();
    private static JsonArray products;

    static void handle(HttpExchange exchange, String path) throws IOException {
        if (products == null) {
            products = JsonParser.parseReader(new InputStreamReader(
                    StubServer.class.getResourceAsStream("products.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        }
        JsonObject request = JsonParser.parseString(
                new String(StubServer.read(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject response;
        switch (path) {
            case "/common/new_device_user":
                response = answer(0, "ok", null);
                break;
            case "/common/register_login":
                response = registerLogin(request);
                break;
            case "/common/product_list":
                response = productList(request.get("feature").getAsString());
                break;
            case "/common/confirm_order":
                response = confirmOrder(request);
                break;
            default:
                StubServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        StubServer.send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject registerLogin(JsonObject request) {
        String userName = request.has("userName") ? request.get("userName").getAsString().trim() : "";
        String password = request.has("password") ? request.get("password").getAsString() : "";
        if (userName.isEmpty() || password.isEmpty()) {
            return answer(1, "请输入用户名和密码", null);
        }
        if (!passwords.computeIfAbsent(userName, name -> password).equals(password)) {
            return answer(2, "密码错误", null);
        }
        JsonObject login = new JsonObject();
        login.addProperty("userName", userName);
        login.add("userFeatures", new JsonArray());
        return answer(0, "ok", login);
    }

    private static JsonObject productList(String feature) {
        JsonArray list = new JsonArray();
        for (JsonElement product : products) {
            for (JsonElement productFeature : product.getAsJsonObject().getAsJsonArray("productFeatures")) {
                if (productFeature.getAsJsonObject().get("feature").getAsString().equals(feature)) {
                    list.add(product);
                    break;
                }
            }
        }
        return answer(0, "ok", list);
    }

    private static JsonObject confirmOrder(JsonObject request) {
        if (!request.has("userName") || !passwords.containsKey(request.get("userName").getAsString())) {
            return answer(3, "请先登录", null);
        }
        long productId = request.get("productId").getAsLong();
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("id").getAsLong() == productId) {
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", "NO" + orderCount.incrementAndGet());
                order.addProperty("paid", false);
                return answer(0, "ok", order);
            }
        }
        return answer(4, "产品不存在", null);
    }
}
