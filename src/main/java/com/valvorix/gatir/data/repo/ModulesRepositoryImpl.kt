/*
 * Hands getAll straight to ModulesRemoteDataSource, which calls ApiServices.getModules; nothing is
 * cached or mapped here.
 */
package com.valvorix.gatir.data.repo

import com.valvorix.gatir.data.AppModule
import com.valvorix.gatir.data.repo.source.ModulesRemoteDataSource
import io.reactivex.Single

class ModulesRepositoryImpl(val modulesRemoteDataSource: ModulesRemoteDataSource) : ModulesRepository {

    override fun getAll(): Single<List<AppModule>> {
        return modulesRemoteDataSource.getAll()
    }
}
