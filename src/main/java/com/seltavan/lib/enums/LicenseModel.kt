/*
 * License kind of a watch, each with an integer value.
 */
package com.seltavan.lib.enums

enum class LicenseModel(val value: Int) {
    KNOWN_DEVICE(0),
    CONSUMER_DEVICE(1)
}
