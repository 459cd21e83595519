package com.obvadex.mine.viewModel;

import androidx.lifecycle.ViewModel;

/**
 * The settings page's view model, bound to mine_setting_fragment as its listener.
 */
public class SettingFragmentViewModel extends ViewModel {
}
