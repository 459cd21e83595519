package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.obvadex.middle.bean.front.WinningRotationBean;

import org.junit.Test;

public class BeanParseTest {

    private final Gson gson = new Gson();

    @Test
    public void beansParseWithTheirKeys() {
        Score score = gson.fromJson("{\"rest_id\":\"r1\",\"score\":2.5}", Score.class);
        assertEquals("r1", score.getRestId());
        assertEquals(2.5f, score.getScore(), 0f);
        assertEquals(Boolean.FALSE, gson.fromJson("{\"handout\":false}", Handout.class).getHandout());
        WinningRotationBean.WinningItem item = gson.fromJson(
                "{\"list\":[{\"name\":\"Li\",\"message\":\"won a phone\",\"avatar\":\"a.png\"}]}",
                WinningRotationBean.class).getList().get(0);
        assertEquals("Li", item.getName());
        assertEquals("won a phone", item.getMessage());
        assertEquals("a.png", item.getAvatar());
    }

    @Test
    public void beansParseWithoutTheirKeys() {
        Score score = gson.fromJson("{}", Score.class);
        assertNull(score.getRestId());
        assertEquals(0f, score.getScore(), 0f);
        assertNull(gson.fromJson("{}", Handout.class).getHandout());
        assertNull(gson.fromJson("{}", WinningRotationBean.class).getList());
        assertNull(gson.fromJson("{\"list\":[{}]}", WinningRotationBean.class).getList().get(0).getName());
    }
}
