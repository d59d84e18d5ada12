/*
 * Source of the provience list that ProvienceViewModel requests on creation.
 */
package com.valvorix.gatir.data.repo.provience

import com.valvorix.gatir.data.Provience
import io.reactivex.Single

interface ProvienceRepository {

    fun getProviences(): Single<List<Provience>>
}
