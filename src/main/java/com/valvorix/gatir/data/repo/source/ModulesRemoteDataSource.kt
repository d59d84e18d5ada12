/*
 * Fetches the app module list straight from ApiServices.getModules, unchanged.
 */
package com.valvorix.gatir.data.repo.source

import com.valvorix.gatir.data.AppModule
import com.valvorix.gatir.services.http.ApiServices
import io.reactivex.Single

class ModulesRemoteDataSource(val apiServices: ApiServices) {

    fun getAll(): Single<List<AppModule>> {
        return apiServices.getModules()
    }
}
