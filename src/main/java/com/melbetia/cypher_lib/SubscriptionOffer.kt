package com.melbetia.cypher_lib

/**
 * Data class to represent a subscription offer
 */
data class SubscriptionOffer(
    val productId: String,
    val title: String,
    val duration: String,
    val price: String,
    val trialPeriod: String?,
    val subscriptionType: SubscriptionType,
    var isBestOffer: Boolean = false,
    var savingValue: String = ""
)
