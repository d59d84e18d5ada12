/*
 * Shows a single slider banner. newInstance packs an AppSlider into the fragment's arguments under
 * the key "data". onCreateView reads it back, inflates the banner layout and passes the view with
 * the slider's Slider_Image to the injected ImageLoadingService.
 */
package com.valvorix.gatirdriver.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valvorix.gatir.data.AppSlider
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatir.view.AppImageView
import com.valvorix.gatirdriver.R

import org.koin.android.ext.android.inject

class SliderFragment : Fragment() {
    val imageLoadingService: ImageLoadingService by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's root must be an AppImageView, or the cast throws. A missing "data" argument
        // throws IllegalStateException.
        return (inflater.inflate(R.layout.fragment_banner, container, false) as AppImageView).apply {
            imageLoadingService.load(
                this,
                (requireArguments().getParcelable<AppSlider>("data") ?: throw IllegalStateException("Banner cannot be null")).Slider_Image
            )
        }
    }

    companion object {
        fun newInstance(banner: AppSlider): SliderFragment {
            return SliderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", banner)
                }
            }
        }
    }

}
