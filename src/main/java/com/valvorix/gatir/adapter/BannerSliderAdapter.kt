/*
 * Feeds a ViewPager2 with one SliderFragment per banner, each built by newInstance from the banner
 * at that page's position.
 */
package com.valvorix.gatir.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvorix.gatir.data.AppSlider
import com.valvorix.gatirdriver.feature.home.SliderFragment

class BannerSliderAdapter(fragment: Fragment, val banners: List<AppSlider>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return banners.size
    }

    /**
     * FragmentStateAdapter calls this each time a page needs a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return SliderFragment.newInstance(banners[position])
    }
}
