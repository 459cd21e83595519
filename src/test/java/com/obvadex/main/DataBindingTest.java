/*
 * Checks the generated data-binding classes of several modules' layouts under Robolectric. Layouts
 * are inflated through a helper that also asserts each root is registered with its binding. The
 * tests then check that named view fields point at the expected views, and that the code dialog's
 * text follows its bean until the bean is unset. A last test checks that bind() rejects a root
 * whose tag names another layout or is missing, with the exact messages.
 */
package com.obvadex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovik.databinding.ExhibitCodeDialogLayoutBinding;
import com.alvovik.databinding.LotteryMainLayoutBinding;
import com.alvovik.databinding.ProgressBarLayoutBinding;
import com.example.module_integral.databinding.BenefitUpgradeLayoutBindingImpl;
import com.module.lottery.bean.GenerateCodeBean;
import com.obvadex.main.databinding.MainDialogHotStartBinding;
import com.obvadex.middle.databinding.FrontActivityRuleDialogBindingImpl;
import com.obvadex.mine.databinding.MineActivityAboutBinding;
import com.obvadex.mine.databinding.MineActivityBackDoorBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * The binding type is inferred from the variable the result is assigned to, so naming the
     * wrong class fails with a ClassCastException at the caller; no parent is given and nothing is
     * attached.
     */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        T binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        // Confirms the root carries its binding, so that getBinding on that view finds it later.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        return binding;
    }

    @Test
    public void eachModulesLayoutInflatesToItsBindingWithItsViews() {
        MainDialogHotStartBinding hotStart = inflate(R.layout.main_dialog_hot_start);
        assertTrue(hotStart.adFllContainer.getLayoutParams() instanceof ConstraintLayout.LayoutParams);
        assertEquals(100, hotStart.pbProgress.getMax());

        MineActivityBackDoorBinding backDoor = inflate(R.layout.mine_activity_back_door);
        // Each value text must sit directly in its row, so a wrapper layout added between them
        // fails here.
        assertSame(backDoor.rlSuuid, backDoor.tvSuuidValue.getParent());
        assertSame(backDoor.rlUserId, backDoor.tvUserIdValue.getParent());

        LotteryMainLayoutBinding lottery = inflate(R.layout.lottery_main_layout);
        assertSame(lottery.mailSmRefresh, lottery.lotteryGridview.getParent());
        assertSame(lottery.share, lottery.fx.getParent());

        // The inflated binding must be the generated Impl subclass of the layout's binding class.
        assertTrue(inflate(R.layout.front_activity_rule_dialog) instanceof FrontActivityRuleDialogBindingImpl);
        assertTrue(inflate(R.layout.benefit_upgrade_layout) instanceof BenefitUpgradeLayoutBindingImpl);
    }

    @Test
    public void codeDialogShowsTheBeansCodeAndFollowsItsChanges() {
        ExhibitCodeDialogLayoutBinding binding = ExhibitCodeDialogLayoutBinding.inflate(inflater);
        ProgressBarLayoutBinding progress = binding.includeProgressBar;
        assertSame(progress, DataBindingUtil.getBinding(progress.getRoot()));
        // The code text is found by position, as the second child of container, so reordering that
        // layout's children breaks this test.
        TextView code = (TextView) binding.container.getChildAt(1);

        GenerateCodeBean bean = new GenerateCodeBean();
        bean.setCode("1234");
        binding.setCodeBean(bean);
        binding.executePendingBindings();
        assertEquals("1234", code.getText().toString());

        // Changing the bound bean only schedules a rebind; the text changes when the main looper
        // runs it.
        bean.setCode("5678");
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5678", code.getText().toString());

        // Unsetting the bean empties the text and stops listening to the old bean, so its later
        // changes schedule nothing.
        binding.setCodeBean(null);
        binding.executePendingBindings();
        assertEquals("", code.getText().toString());
        bean.setCode("9999");
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void rootTagsAreCheckedAsTheMappersSay() {
        View wrong = new FrameLayout(RuntimeEnvironment.getApplication());
        // A tag naming another layout fails the check with IllegalArgumentException; a null tag
        // fails earlier with a plain RuntimeException.
        wrong.setTag("layout/mine_activity_setting_0");
        try {
            MineActivityAboutBinding.bind(wrong);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for mine_activity_about is invalid. Received: "
                    + "layout/mine_activity_setting_0", e.getMessage());
        }
        wrong.setTag(null);
        try {
            MineActivityAboutBinding.bind(wrong);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
