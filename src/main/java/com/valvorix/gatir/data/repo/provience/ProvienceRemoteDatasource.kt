/*
 * Fetches the provience list straight from ApiServices.getProviences, with no mapping or caching.
 */
package com.valvorix.gatir.data.repo.provience

import com.valvorix.gatir.data.Provience
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Single

class ProvienceRemoteDatasource(val apiServices: ApiServices) {

    fun getProviences(): Single<List<Provience>> {
        return apiServices.getProviences()
    }
}
