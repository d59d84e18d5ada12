// Stands in for all of the app's outside servers: one local MockWebServer routing by path to the stand-ins.
package com.valvorix.stubs

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

/**
 * [start] points the app at the stand-ins through the system properties in [PROPERTIES];
 * [shutdown] stops them and clears those properties.
 */
class StubServers {
    private val server = MockWebServer()
    val backend = BackendStub()
    val socket = SocketStub(backend)
    val payment = PaymentGatewayStub(backend)
    private val neshan = NeshanStub()
    private val osrm = OsrmStub()

    /** `http://127.0.0.1:PORT`, once started. */
    val rootUrl get() = "http://127.0.0.1:${server.port}"

    fun start(port: Int = 0): StubServers {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: "/"
                return when {
                    path == "/ws" || path.startsWith("/ws?") -> socket.upgrade(request)
                    path.startsWith("/neshan/") -> neshan.dispatch(request)
                    path.startsWith("/osrm/") -> osrm.dispatch(request)
                    path.startsWith("/pay/") -> payment.page(path)
                    else -> backend.dispatch(request)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        backend.rootUrl = rootUrl
        System.setProperty("gatir.baseUrl", "$rootUrl/api/")
        System.setProperty("gatir.socketUrl", "ws://127.0.0.1:${server.port}/ws")
        System.setProperty("neshan.baseUrl", "$rootUrl/neshan/")
        System.setProperty("osrm.baseUrl", "$rootUrl/osrm/")
        return this
    }

    fun shutdown() {
        socket.closeAll()
        server.shutdown()
        PROPERTIES.forEach { System.clearProperty(it) }
    }

    companion object {
        val PROPERTIES = listOf("gatir.baseUrl", "gatir.socketUrl", "neshan.baseUrl", "osrm.baseUrl")
    }
}

/** A JSON answer with [code], as every stand-in of the app's servers gives it. */
internal fun jsonResponse(code: Int, body: Any): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Gson().toJson(body))
