package com.alvovik

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvovik.databinding.LotteryMainLayoutBinding

/**
 * The lottery page of one goods (route /lottery/lottery, extra "goods_id"); the back icon closes it.
 */
class LotteryActivity : AppCompatActivity() {

    lateinit var binding: LotteryMainLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LotteryMainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.returnIcon.setOnClickListener { finish() }
    }
}
