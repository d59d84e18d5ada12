/*
 * Names the three vehicle kinds: sadan, motorcycle and cargo.
 */
package com.valvorix.gatir.data

enum class VehicleTypeEnum {
    sadan,
    motorcycle,
    cargo
}
