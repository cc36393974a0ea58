/*
 * Checks how ServerRequest turns HTTP answers into its callbacks, using a JDK HttpServer on a free
 * loopback port that serves four fixed answers. post() sends a form POST through request4Post and
 * appends the first callback's outcome to the shared result buffer. It then blocks until something
 * was written, so each assertion reads what one request produced. A JSON code of 0 must hand the
 * data object to Success; other codes, HTTP error statuses and non-JSON bodies must reach Fail.
 */
package com.sylerex.app.network;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;
import com.sylerex.app.Idle;
import com.sylerex.app.listener.RequestServerCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {

    private HttpServer server;
    private String base;
    private AppCompatActivity activity;
    private final StringBuilder result = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, read back into base once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> reply(exchange, 200, "{\"code\":0,\"msg\":\"\",\"data\":{\"n\":1}}"));
        server.createContext("/refused", exchange -> reply(exchange, 200, "{\"code\":1001,\"msg\":\"wrong password\",\"data\":null}"));
        server.createContext("/broken", exchange -> reply(exchange, 500, "{\"code\":500,\"msg\":\"error\"}"));
        server.createContext("/gateway", exchange -> reply(exchange, 502, "<html>Bad Gateway</html>"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // ServerRequest is given an activity built through setup as its context.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The status and exact byte length are sent before the body; the Content-Type is always JSON,
     * even for the HTML gateway page.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void post(String path) throws InterruptedException {
        RequestParams params = new RequestParams();
        params.put("mobile", "13800000000");
        ServerRequest request = new ServerRequest(params, base + path, activity);
        request.setInterfaceCode(new RequestServerCallBack() {
            @Override
            public void Success(String data) {
                result.append("success:").append(data);
            }

            @Override
            public void Fail(String error, String message, String r) {
                result.append("fail:").append(error).append(':').append(message);
            }

            @Override
            public void Finish() {
            }
        });
        request.request4Post();
        // Finish appends nothing, so the wait ends on the first Success or Fail.
        Idle.until(() -> result.length() > 0);
    }

    @Test
    public void codeZeroHandsDataToSuccess() throws Exception {
        post("/ok");
        assertEquals("success:{\"n\":1}", result.toString());
    }

    @Test
    public void nonZeroCodeHandsMessageToFail() throws Exception {
        post("/refused");
        assertEquals("fail:1001:wrong password", result.toString());
    }

    @Test
    public void httpErrorStatusGivesFail() throws Exception {
        post("/broken");
        // For an error status the body's msg is not used; Fail gets the status and the app's own
        // message.
        assertEquals("fail:500:请求服务器失败", result.toString());

        // an error page that is no JSON
        result.setLength(0);
        // The buffer was emptied just before, so this assertion sees only the gateway request's
        // outcome.
        post("/gateway");
        assertEquals("fail:502:请求服务器失败", result.toString());
    }
}
