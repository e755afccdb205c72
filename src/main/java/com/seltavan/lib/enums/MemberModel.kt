/*
 * Membership tier of a watch as WatchInfo carries it.
 */
package com.seltavan.lib.enums

enum class MemberModel {
    FREE,
    VIP,
    S_VIP
}
