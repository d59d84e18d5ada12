/*
 * Hands getSliders straight to SliderRemoteDataSource, which calls ApiServices.getSliders; nothing
 * is cached or mapped here.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.AppSlider
import com.valvorix.gatir.data.repo.source.SliderRemoteDataSource
import io.reactivex.Single

class SliderRepositoryImpl(val sliderRemoteDataSource: SliderRemoteDataSource) : SliderRepository {

    override fun getSliders(): Single<List<AppSlider>> {
        return sliderRemoteDataSource.getSliders()
    }
}
