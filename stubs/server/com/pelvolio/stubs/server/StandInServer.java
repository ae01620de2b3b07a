// Stand-in for the platform's servers (outside code that can't be had here): one in-process HTTP
// server on 127.0.0.1 that plays the platform (platform.example), the QQ music host
// (open.music.qq.com) and the report host (msg.report.example). While it runs, the JVM's
// http.proxyHost/http.proxyPort point at it, so the hosts the SDK names reach it unchanged.
package com.pelvolio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvolio.base.util.MD5;
import com.pelvolio.opensdk.api.report.model.CarInfoData;
import com.pelvolio.opensdk.api.scene.SceneInfo;
import com.pelvolio.opensdk.utils.StringUtil;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer implements Closeable {

    private static final String[] SIGNED_FIELDS = {"appid", "packagename", "os", "deviceid", "openid"};

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> appKeys = new ConcurrentHashMap<>();
    private final Map<String, CarInfoData> carInfos = new ConcurrentHashMap<>();
    private final Map<String, SceneInfo> scenes = new ConcurrentHashMap<>();
    /** open id to its current {access token, music key}; anything else that was issued is stale */
    private final Map<String, String[]> musicCredentials = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<String> reportUploads = new CopyOnWriteArrayList<>();
    private volatile boolean failReports;

    private StandInServer() {
    }

    /**
     * Starts the server and points the JVM's HTTP proxy at it.
     */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return standIn.dispatch(request);
            }
        });
        standIn.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(standIn.server.getPort()));
        return standIn;
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    public void registerApp(String appId, String appKey) {
        appKeys.put(appId, appKey);
    }

    public void registerCarInfo(String appId, CarInfoData carInfo) {
        carInfos.put(appId, carInfo);
    }

    public void registerScene(String code, String type, SceneInfo sceneInfo) {
        scenes.put(code + ":" + type, sceneInfo);
    }

    /**
     * Issues QQ music credentials to a user: {access token, music key}.
     */
    public String[] issueMusicCredentials(String openId) {
        String[] credentials = {"token-" + UUID.randomUUID(), "key-" + UUID.randomUUID()};
        musicCredentials.put(openId, credentials);
        return credentials;
    }

    /** Every request received. */
    public List<RecordedRequest> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The absolute URL a request asked for: sent to a proxy, the request line holds it. */
    public static HttpUrl url(RecordedRequest request) {
        return HttpUrl.get(request.getRequestLine().split(" ")[1]);
    }

    /** Each report upload received: the JSON array of event strings. */
    public List<String> reportUploads() {
        return Collections.unmodifiableList(reportUploads);
    }

    /** While set, the report host answers 500. */
    public void failReports(boolean fail) {
        failReports = fail;
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = url(request);
        requests.add(request);
        switch (url.host()) {
            case "platform.example":
                return platform(url, request);
            case "open.music.qq.com":
                return qqMusic(url);
            case "msg.report.example":
                if (failReports) {
                    return new MockResponse().setResponseCode(500);
                }
                reportUploads.add(request.getBody().clone().readUtf8());
                return new MockResponse().setResponseCode(200);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse platform(HttpUrl url, RecordedRequest request) {
        String appId = url.queryParameter("appid");
        String appKey = appId == null ? null : appKeys.get(appId);
        if (appKey == null || !StringUtil.createSign(signedFields(url), appKey).equals(url.queryParameter("sign"))) {
            return new MockResponse().setResponseCode(403);
        }
        switch (url.encodedPath()) {
            case "/v2/app/active":
                String ids = MD5.getMD5Str(appId + "|" + url.queryParameter("deviceid")).toLowerCase();
                JsonObject token = new JsonObject();
                token.addProperty("openId", ids.substring(0, 16));
                token.addProperty("autoId", ids.substring(16));
                return result(token);
            case "/v2/app/carInfo":
                return result(gson.toJsonTree(carInfos.get(appId)));
            case "/v2/kradio/recommend/scene":
                JsonObject events = gson.fromJson(request.getBody().clone().readUtf8(), JsonObject.class).getAsJsonObject("events");
                SceneInfo scene = null;
                for (String code : events.keySet()) {
                    if (scene == null) {
                        scene = scenes.get(code + ":" + events.get(code).getAsString());
                    }
                }
                return result(gson.toJsonTree(scene));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static Map<String, String> signedFields(HttpUrl url) {
        Map<String, String> fields = new HashMap<>();
        for (String name : SIGNED_FIELDS) {
            if (url.queryParameter(name) != null) {
                fields.put(name, url.queryParameter(name));
            }
        }
        return fields;
    }

    private MockResponse result(Object result) {
        JsonObject body = new JsonObject();
        body.add("result", gson.toJsonTree(result));
        return json(body);
    }

    private MockResponse qqMusic(HttpUrl url) {
        JsonObject body = new JsonObject();
        if (url.encodedPath().startsWith("/auth/")) {
            boolean qq = url.encodedPath().equals("/auth/qq/refresh");
            String openId = url.queryParameter(qq ? "qq_openid" : "wx_openid");
            if (openId == null || !musicCredentials.containsKey(openId)) {
                body.addProperty("ret", 10203);
                return json(body);
            }
            String[] credentials = issueMusicCredentials(openId);
            String prefix = qq ? "qq_" : "wx_";
            body.addProperty("ret", 0);
            body.addProperty(prefix + "openid", openId);
            body.addProperty(prefix + "access_token", credentials[0]);
            body.addProperty("music_key", credentials[1]);
            body.addProperty("music_id", Math.abs((long) openId.hashCode()));
            body.addProperty("refresh_time", System.currentTimeMillis() / 1000L + 7200);
            return json(body);
        }
        body.addProperty("ret", isStale(url.queryParameter("access_token"), 0)
                || isStale(url.queryParameter("music_key"), 1) ? 10300 : 0);
        return json(body);
    }

    /** A credential that was sent and is not the current one of any user. */
    private boolean isStale(String sent, int index) {
        if (sent == null) {
            return false;
        }
        for (String[] credentials : new ArrayList<>(musicCredentials.values())) {
            if (sent.equals(credentials[index])) {
                return false;
            }
        }
        return true;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }
}
