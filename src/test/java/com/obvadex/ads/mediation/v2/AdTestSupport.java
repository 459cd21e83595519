package com.obvadex.ads.mediation.v2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.ads.mediation.v2.mix.crypto.CryptoUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import adstub.AdPlaceholder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the ad tests share, as a rule: a MockWebServer for the api.base.url host that answers each path from its
 * replies and keeps what it was sent (a request with an X-AuthToken is decrypted for its reply, which goes back
 * encrypted), the mediation SDK's start against it, a recorder of listener calls, and
 * waiting on the main looper.
 */
public class AdTestSupport extends ExternalResource {

    public static final String INIT = "/twirp/mediation.ad.Control/init";
    public static final String CONTROL = "/twirp/mediation.ad.Control/control";
    public static final String REPORT = "/twirp/mediation.report.Report/report";
    public static final String BATCH = "/twirp/mediation.report.Report/batchReport";

    private final MockWebServer server = new MockWebServer();
    /** Reply per path, "status body", made from the request body; other paths answer 200 {"code":0}. */
    private final Map<String, Function<String, String>> replies = new ConcurrentHashMap<>();
    /** Requests seen: path and body. */
    private final List<String[]> seen = new CopyOnWriteArrayList<>();
    /** Recorded listener calls in order ("name", or "name arg" for an int or boolean first argument). */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** The last arguments of each recorded call, by name. */
    public final Map<String, Object[]> args = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                seen.add(new String[]{request.getPath(), body});
                String token = request.getHeader("X-AuthToken");
                String[] key = token == null ? null : new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).split(":", 2);
                String plain = key == null ? body : CryptoUtils.decrypt(body.getBytes(StandardCharsets.UTF_8), key[0], key[1]);
                String reply = replies.getOrDefault(request.getPath(), b -> "200 {\"code\":0}").apply(plain);
                String replyBody = key == null ? reply.substring(4) : CryptoUtils.encrypt(reply.substring(4), key[0], key[1]);
                return new MockResponse().setResponseCode(Integer.parseInt(reply.substring(0, 3))).setBody(replyBody);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("api.base.url");
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void reply(String path, String statusAndBody) {
        replies.put(path, body -> statusAndBody);
    }

    public void reply(String path, Function<String, String> reply) {
        replies.put(path, reply);
    }

    /** The bodies sent to the path, in order. */
    public List<String> bodiesOf(String path) {
        List<String> bodies = new ArrayList<>();
        for (String[] request : seen) {
            if (request[0].equals(path)) {
                bodies.add(request[1]);
            }
        }
        return bodies;
    }

    /** Starts the mediation SDK (base SDK on, no user id yet) with this init reply and waits for its user id. */
    public void initSdk(String initReply) {
        reply(INIT, "200 " + initReply);
        ObvaDexSdkConfig config = ObvaDexSdkConfig.getInstance();
        config.userId = "";
        config.baseSdkEnabled = true;
        // A late init reply of an earlier test may have switched encryption on; this reply sets it anew.
        config.encrypt = false;
        ObvaDexAdManagerHolder.init(RuntimeEnvironment.getApplication());
        await(() -> !config.userId.isEmpty());
    }

    /** A listener of the type that records its calls in events and args. */
    public <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0] : method.invoke(this, a);
            }
            args.put(method.getName(), a == null ? new Object[0] : a);
            boolean shown = a != null && (a[0] instanceof Integer || a[0] instanceof Boolean);
            events.add(method.getName() + (shown ? " " + a[0] : ""));
            return null;
        }));
    }

    /** Loads a reward video, shows it, lets it play to the end and closes it by its close mark. */
    public void playRewardVideo(Activity activity, ObvaDexAD ad) {
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createAdNative(activity);
        adNative.loadRewardVideo(activity, ad, recorder(ObvaDexAdNative.RewardVideoADListener.class));
        await(() -> events.contains("onVideoCached"));
        adNative.showRewardAd();
        await(() -> events.contains("onAdShow"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPlaceholder.VIDEO_MS));
        tapClose(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        await(() -> events.contains("onAdClose"));
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the ad's close mark, the "X" somewhere under root. */
    public static boolean tapClose(View root) {
        if (root instanceof TextView && "X".contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapClose(((ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first text under the view, or null. */
    public static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
