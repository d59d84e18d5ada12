/*
 * Supplies the app module list as a single-result Single.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.AppModule
import io.reactivex.Single

interface ModulesRepository {

    fun getAll(): Single<List<AppModule>>
}
