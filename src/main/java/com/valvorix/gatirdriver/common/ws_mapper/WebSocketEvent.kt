/*
 * Lists seven socket event kinds: order stages, driver location, chat and ping.
 */
package com.valvorix.gatirdriver.common.ws_mapper

enum class WebSocketEvent {
    ORDER_ACCEPT,
    NEW_ORDER,
    FINAL_ORDER,
    CANCEL_ORDER,
    DRIVER_LOCATION,
    CHAT,
    PING
}
