package com.valvorix.gatirdriver.services.socket

import android.os.Handler
import android.os.Looper
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketBaseMessageMapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The app's one socket. Events go to the listener set last, posted to the main thread.
 */
object WebSocketManager {
    private val client = OkHttpClient()
    @Volatile
    private var webSocket: WebSocket? = null
    private var token: String? = null
    private var listener: MyWebSocketListener? = null

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    // A socket that ended is dropped unless a newer one has replaced it already.
    private fun forget(ended: WebSocket) {
        if (webSocket === ended) webSocket = null
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            onMain { listener?.onOpen(webSocket, response) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = WebSocketBaseMessageMapper.map(text)
            onMain { listener?.onMessage(webSocket, message) }
        }

        // Answers the server's close so that onClosed follows.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            forget(webSocket)
            onMain { listener?.onClosed(webSocket, code, reason) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            forget(webSocket)
            onMain { listener?.onFailure(webSocket, t, response) }
        }
    }

    /**
     * Opens the socket at the system property gatir.socketUrl, signed in with the access token,
     * unless it is open with that token already. A socket with another token is closed first.
     */
    fun connect(token: String) {
        if (webSocket != null && token == this.token) return
        close()
        this.token = token
        val request = Request.Builder()
            .url(System.getProperty("gatir.socketUrl", "wss://service.example/ws"))
            .addHeader("Authorization", "Bearer $token")
            .build()
        webSocket = client.newWebSocket(request, socketListener)
    }

    /**
     * Replaces the listener that receives the socket's events.
     */
    fun setListener(listener: MyWebSocketListener) {
        this.listener = listener
    }

    /**
     * Returns false when there is no open socket to send on.
     */
    fun sendMessage(message: String): Boolean {
        return webSocket?.send(message) ?: false
    }

    fun close() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}
