package com.obvadex.main.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obvadex.main.R
import com.obvadex.main.databinding.MainActivityMainBinding

/**
 * The launcher: the app's main screen.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_main)
    }
}
