/*
 * Starts MainActivity through Robolectric and checks that it runs on MainApplication and reaches
 * RESUMED. It also checks that its content view's first child is the root of a
 * MainActivityMainBinding whose mainContainer field is the view found by R.id.main_container.
 */
package com.obvadex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.obvadex.main.databinding.MainActivityMainBinding;
import com.obvadex.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsThroughTheApplicationAndShowsItsLayoutThroughItsBinding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MainApplication);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A content root without a binding gives null here, and the next line then throws.
        MainActivityMainBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertSame(activity.findViewById(R.id.main_container), binding.mainContainer);
    }
}
