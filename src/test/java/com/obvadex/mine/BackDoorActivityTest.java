/*
 * Stores a userId in app_sp, opens BackDoorActivity under Robolectric, and checks the title and
 * each value row. The rows show the suuid (non-empty and equal to AppInfoUtils.getSuuid()), the
 * stored user id, the package, channel, environment label, and version name and code. Long presses
 * on the suuid and user id rows each put that row's value on the clipboard as the primary clip's
 * first item, and the first press shows a toast.
 */
package com.obvadex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.main.R;
import com.obvadex.mine.backdoor.BackDoorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shared.library.utils.common.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class BackDoorActivityTest {

    /**
     * Fails with ClassCastException if the id names a view that isn't a TextView.
     */
    private static String text(BackDoorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheInstallsValuesAndALongPressCopiesThem() {
        Application app = RuntimeEnvironment.getApplication();
        // Committed before the activity is built, so the value is stored when the activity fills
        // its rows.
        app.getSharedPreferences("app_sp", Context.MODE_PRIVATE).edit().putString("userId", "10086").commit();
        BackDoorActivity activity = Robolectric.buildActivity(BackDoorActivity.class).setup().get();

        assertEquals("后门", ((BaseTitleBar) activity.findViewById(R.id.title_bar)).getTitle().toString());
        String suuid = text(activity, R.id.tv_suuid_value);
        // Checked for non-emptiness as well as equality, so the suuid row can't pass just by
        // matching a blank value.
        assertFalse(suuid.isEmpty());
        assertEquals(AppInfoUtils.getSuuid(), suuid);
        assertEquals("10086", text(activity, R.id.tv_user_id_value));
        assertEquals("com.obvadex.main", text(activity, R.id.tv_pack_value));
        assertEquals("official", text(activity, R.id.tv_channel_code_value));
        assertEquals("正式", text(activity, R.id.tv_surroundings_value));
        assertEquals("1.0.0", text(activity, R.id.tv_version_value));
        assertEquals("1", text(activity, R.id.tv_version_code_value));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.rl_suuid).performLongClick();
        // Each long press replaces the primary clip, so item 0 is always the most recently copied
        // value.
        assertEquals(suuid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rl_user_id).performLongClick();
        assertEquals("10086", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
