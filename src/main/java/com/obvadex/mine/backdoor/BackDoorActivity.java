/*
 * Shows a page of app identity values and lets the user copy two of them to the clipboard.
 * initView fills each value TextView once from AppInfoUtils or SpUtils and attaches long-click
 * listeners to the suuid and user-id rows. Those listeners read back the text already on screen
 * and pass it to onClickCopy, which puts it on the system clipboard and shows a toast, so what is
 * displayed is exactly what gets copied.
 */
package com.obvadex.mine.backdoor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.common.base.MvvmBaseLiveDataActivity;
import com.obvadex.mine.R$layout;
import com.obvadex.mine.databinding.MineActivityBackDoorBinding;

import shared.library.utils.common.AppInfoUtils;
import com.obvadex.utils.tools.SpUtils;

/**
 * <p>后门页面</p>
 */
public class BackDoorActivity extends MvvmBaseLiveDataActivity<MineActivityBackDoorBinding, BaseLiveDataViewModel> {

    @Override
    public int getLayoutId() {
        // The binding type MineActivityBackDoorBinding must match this layout, since initView
        // reaches its views by field name.
        return R$layout.mine_activity_back_door;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.setTitle("后门");

        // Formatting with "%s" turns a null result into the text "null", so a missing value shows
        // as that word rather than an empty field.
        mDataBinding.tvSuuidValue.setText(String.format("%s", AppInfoUtils.getSuuid()));
        // The user id is read under the key "userId", with "0" passed as the default argument.
        mDataBinding.tvUserIdValue.setText(String.format("%s", SpUtils.getString("userId", "0")));
        mDataBinding.tvPackValue.setText(String.format("%s", AppInfoUtils.getPackageName()));//包名
        mDataBinding.tvChannelCodeValue.setText(String.format("%s", AppInfoUtils.getChannelCode()));//渠道码
        // The environment label is a fixed literal, not read from any configuration.
        mDataBinding.tvSurroundingsValue.setText("正式");
        mDataBinding.tvVersionValue.setText(String.format("%s", AppInfoUtils.getVersionName()));//版本名
        mDataBinding.tvVersionCodeValue.setText(String.format("%s", AppInfoUtils.getVersionCode()));//版本码

        //长按复制
        mDataBinding.rlSuuid.setOnLongClickListener(view -> onSuuidLongClick(view));
        mDataBinding.rlUserId.setOnLongClickListener(view -> onUserIdLongClick(view));

    }

    private boolean onSuuidLongClick(View view) {
        onClickCopy("" + mDataBinding.tvSuuidValue.getText());
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // can still run after the copy.
        return false;
    }

    private boolean onUserIdLongClick(View view) {
        onClickCopy("" + mDataBinding.tvUserIdValue.getText());
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies text as a plain-text clip labelled "Label". If the clipboard service is null, it
     * returns before setPrimaryClip, so no copy happens and no toast is shown.
     */
    public void onClickCopy(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(mClipData);

        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
