/*
 * Carries one socket message: event code, content text, optional send flag.
 */
package com.valvorix.gatirdriver.common.ws_mapper

class WebSocketBaseMessage(val Event: Int, val Content: String) {
    var isSend: Boolean? = null
}
