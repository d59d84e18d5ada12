package com.valvorix.gatirdriver.feature.discount

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valvorix.gatirdriver.databinding.ActivityDiscountBinding

/**
 * The user's discount codes. The API serves none, so the list stays empty.
 */
class DiscountActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDiscountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarView.onBackButtonClickListener = View.OnClickListener { finish() }
    }
}
