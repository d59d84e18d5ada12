package com.valvorix.gatir.common

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.valvorix.gatirdriver.R

/**
 * Snackbar messages and a loading overlay, shown over the activity's content.
 */
abstract class AppBaseActivity : AppCompatActivity() {

    fun showSnackBar(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shows the server's message, or the general error text when there is none.
     */
    fun showError(exception: ApplicationBaseException) {
        showSnackBar(exception.serverMessage ?: getString(R.string.exception_message_handler))
    }

    /**
     * Adds view_loading over the content when shown and removes it when hidden.
     */
    fun setLoadingIndicator(mustShow: Boolean) {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val loadingView: View? = content.findViewById(R.id.loadingView)
        if (mustShow && loadingView == null) {
            content.addView(layoutInflater.inflate(R.layout.view_loading, content, false).also {
                it.id = R.id.loadingView
            })
        } else if (!mustShow && loadingView != null) {
            content.removeView(loadingView)
        }
    }
}
