package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the backend stand-in's login over HTTPS at the app's own host names, reached through the
 * setting (jdk.net.hosts.file and the stand-in's trust store given to the JVM).
 */
public class StubServerLoginTest {
    private static final String WEB = "https://web.site-b.example/";
    private static final String B2C = "https://b2c.site-b.example/";
    private static final String PHONE = "13800000001";
    private final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private JsonObject post(String url, RequestBody body, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(url).post(body);
        if (token != null) b.header("token", token);
        try (Response r = client.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private JsonObject login(String code) throws IOException {
        String json = "{\"mobile\":\"" + PHONE + "\",\"phoneCode\":\"" + code + "\",\"osType\":\"ANDROID\"}";
        return post(WEB + "api/user/mobileRegLogin", RequestBody.create(json, MediaType.get("application/json")), null);
    }

    @Test
    public void issuedCodeLogsInAndTokenIsAccepted() throws IOException {
        JsonObject sent = post(B2C + "app/phone/code",
                new FormBody.Builder().add("userName", PHONE).add("type", "LOGIN").build(), null);
        assertEquals("1000", sent.get("code").getAsString());
        String code = StubServer.sentCode(PHONE);
        assertNotNull(code);

        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals("100001", login(wrong).get("code").getAsString());

        JsonObject ok = login(code);
        assertEquals("100001", ok.get("code").getAsString());
        String token = ok.getAsJsonObject("model").get("token").getAsString();

        RequestBody form = new FormBody.Builder().add("rp_empty_form", "1").build();
        JsonObject info = post(WEB + "app/user/infoV2", form, token);
        assertEquals("100001", info.get("code").getAsString());
        assertEquals(ok.getAsJsonObject("model").get("userId").getAsString(),
                info.getAsJsonObject("model").get("userId").getAsString());
        assertEquals(StubServer.LOGIN_INVALID, post(WEB + "app/user/infoV2", form, "not-a-token").get("code").getAsString());
    }
}
