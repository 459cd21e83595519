package com.obvadex.main.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvadex.main.R

/**
 * The launcher: the app's main screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_main)
    }
}
