/*
 * Fetches the slider list straight from ApiServices.getSliders, with no mapping or caching.
 */
package com.valvorix.gatir.data.repo.source

import com.valvorix.gatir.data.AppSlider
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Single

class SliderRemoteDataSource(val apiServices: ApiServices) {

    fun getSliders(): Single<List<AppSlider>> {
        return apiServices.getSliders()
    }
}
