package com.obvadex.main.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.obvadex.main.R
import com.obvadex.main.databinding.MainActivityMainBinding
import com.obvadex.main.utils.ExitInterceptUtils

/**
 * The launcher: the app's main screen, showing the unboxing page.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_main)
        if (savedInstanceState == null) {
            val unboxing = ARouter.getInstance().build("/unboxing/unboxing").navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.main_container, unboxing).commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = ExitInterceptUtils.onBackPressed(this@MainActivity)
        })
    }
}
