package com.valvorix.gatir.common

import com.google.gson.Gson
import com.valvorix.gatir.data.MessageResponse
import retrofit2.HttpException
import timber.log.Timber

object ApplicationBaseExceptionMapper {
    /**
     * An HTTP error gives the "message" of its JSON error body; any other failure, or a body that
     * cannot be read, gives a null serverMessage.
     */
    fun map(throwable: Throwable): ApplicationBaseException {
        if (throwable is HttpException) {
            try {
                val errorBody = throwable.response()?.errorBody()?.string()
                return ApplicationBaseException(Gson().fromJson(errorBody, MessageResponse::class.java)?.message)
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
        return ApplicationBaseException(null)
    }
}
