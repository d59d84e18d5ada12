/*
 * Hands getProviences straight to ProvienceRemoteDatasource without caching, so every caller
 * reaches the network source.
 */
package com.valvorix.gatir.data.repo.provience

import com.valvorix.gatir.data.Provience
import io.reactivex.Single

class ProvienceRepositoryImpl(val provienceRemoteDatasource: ProvienceRemoteDatasource) :
    ProvienceRepository {

    override fun getProviences(): Single<List<Provience>> {
        return provienceRemoteDatasource.getProviences()
    }
}
