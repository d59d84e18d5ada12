package com.valvorix.gatirdriver.services.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatirdriver.common.ws_mapper.WebSocketBaseMessage
import okhttp3.Response
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Keeps the socket open while the app runs and posts each message on the default EventBus.
 * Each start puts this listener back and opens the socket with the current token if needed.
 */
class WebSocketService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        WebSocketManager.setListener(object : MyWebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Timber.i("Open Connection in WebSocket")
            }

            override fun onMessage(webSocket: WebSocket, message: WebSocketBaseMessage) {
                EventBus.getDefault().post(message)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Timber.i("Closed Connection in WebSocket")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.e(t, "Fail Connection in WebSocket")
            }
        })
        // Without a token the server would refuse the socket, so none is opened.
        TokenContainer.token?.let { WebSocketManager.connect(it) }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        WebSocketManager.close()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
