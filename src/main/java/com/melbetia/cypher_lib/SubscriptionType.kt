package com.melbetia.cypher_lib

/**
 * Enum to represent different subscription types
 */
enum class SubscriptionType {
    /**
     * Listed shortest period first; reordering entries changes their ordinal values and compareTo
     * order.
     */
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
    UNKNOWN
}
