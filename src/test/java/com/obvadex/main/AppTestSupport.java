package com.obvadex.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.app.common.util.SwitchManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the app's tests share: ARouter started on the test's Application, a MockWebServer that answers by path, and
 * the waits that run the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** ARouter keeps the first Application of the JVM: start it again, with the app's routes, on this test's one. */
    public static void restartRoutes() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        AppRoutes.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    /** The business reply {"code":0,"msg":"","data":data}. */
    public static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for ms of the clock, in steps, so that each frame (and the messages behind it) runs. */
    public static void run(long ms) {
        for (long step = 0; step < ms; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper until the condition holds (10 s at most); each round moves its clock on by clockMs. */
    public static void await(BooleanSupplier condition, long clockMs) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            run(clockMs);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A MockWebServer set as the api.base.url host: it answers each path (query left out) with the body given for
     * it, 404 where none is, and records the path and body of each request.
     */
    public static final class PathServer extends Dispatcher {
        private final MockWebServer server = new MockWebServer();
        private final Map<String, String> replies = new ConcurrentHashMap<>();
        private final List<String[]> seen = new CopyOnWriteArrayList<>();
        private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

        public void start() throws IOException {
            server.setDispatcher(this);
            server.start();
            System.setProperty("api.base.url", server.url("/").toString());
        }

        public void stop() throws IOException {
            System.clearProperty("api.base.url");
            server.shutdown();
        }

        /** path answers body (null: 404). */
        public void reply(String path, String body) {
            if (body == null) {
                replies.remove(path);
            } else {
                replies.put(path, body);
            }
        }

        /** Holds the replies to path back until release(path) (10 s at most). */
        public void hold(String path) {
            held.put(path, new CountDownLatch(1));
        }

        public void release(String path) {
            CountDownLatch latch = held.remove(path);
            if (latch != null) {
                latch.countDown();
            }
        }

        /** The rule config of this name answers data in the business reply. */
        public void rule(String name, String data) {
            reply("/rule/v1/calculate/" + name, ok(data));
        }

        /**
         * Serves these switches (a JSON object) as the common config and waits until SwitchManager has them (the clock
         * moves on meanwhile, so a pending layout frame does not hold the reply back).
         */
        public void switches(String json) {
            rule("ddyb-commonConfig-prod", json);
            boolean[] done = new boolean[1];
            SwitchManager.getInstance().refresh(() -> done[0] = true);
            await(() -> done[0], 100);
        }

        /** The bodies of the requests to path since the last clearRequests, oldest first. */
        public List<String> requested(String path) {
            List<String> bodies = new ArrayList<>();
            for (String[] request : seen) {
                if (request[0].equals(path)) {
                    bodies.add(request[1]);
                }
            }
            return bodies;
        }

        public void clearRequests() {
            seen.clear();
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            String path = request.getRequestUrl().encodedPath();
            seen.add(new String[]{path, request.getBody().readUtf8()});
            CountDownLatch latch = held.get(path);
            if (latch != null) {
                latch.await(10, TimeUnit.SECONDS);
            }
            String body = replies.get(path);
            return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
        }
    }
}
