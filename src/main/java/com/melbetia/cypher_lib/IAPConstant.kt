/*
 * Holds the subscription product ids and builds the product list that BillingHelper.initLib
 * receives and queries through Play Billing.
 */
package com.melbetia.cypher_lib

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

object IAPConstant {

    object Subscriptions {
        const val WEEKLY_PREMIUM = "iptv_premium_weekly"
        const val MONTHLY_PREMIUM = "ipvt_premium_monthly"
        const val YEARLY_PREMIUM = "iptv_premium_year"


    }

    /**
     * Each entry is typed SUBS so the query returns subscription offer details, which
     * getSubscriptionOffers and purchaseSubscription read.
     */
    fun getSubscriptionSKUs(): List<QueryProductDetailsParams.Product> = listOf(

        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(Subscriptions.WEEKLY_PREMIUM)
            .setProductType(BillingClient.ProductType.SUBS)
            .build(),

        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(Subscriptions.MONTHLY_PREMIUM)
            .setProductType(BillingClient.ProductType.SUBS)
            .build(),

        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(Subscriptions.YEARLY_PREMIUM)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    )
}
