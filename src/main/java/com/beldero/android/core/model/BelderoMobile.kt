package com.beldero.android.core.model

/**
 * Application global variable holding the server time zone offset in minutes.
 */
class BelderoMobile {
    /**
     * JvmField exposes a plain public field to Java; starts at zero.
     */
    @JvmField
    var server_time_zone_offset_in_minutes: Int = 0
}
