/*
 * Wraps Google Play Billing for subscriptions in one shared object. initLib builds the client and
 * connects, and once setup reports OK it loads product details and the account's subscription
 * purchases. Product details are kept raw for purchaseSubscription and also turned into
 * SubscriptionOffer values published through productDetailsFlow, with the cheapest per-day plan
 * flagged and the others given a saving label. Purchase updates from the client's listener go to
 * handlePurchase, which acknowledges completed purchases. initLib must run first, because every
 * other billing call uses the lateinit client.
 */
package com.melbetia.cypher_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object BillingHelper {

    fun showDLog(msg: String) {
        Log.d("IAP-IPTV", msg)
    }

    fun showErrorLog(msg: String) {
        Log.e("IAP-IPTV", msg)
    }

    /**
     * Assigned only in initLib; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Set only after an OK product query; while null, purchaseSubscription logs that the product
     * was not found.
     */
    private var productDetails: List<ProductDetails>? = null
    /**
     * Holds null until the first OK product query, then is replaced by the offer list from each
     * later OK query.
     */
    private val _productDetailsFlow = MutableStateFlow<List<SubscriptionOffer>?>(null)
    val productDetailsFlow: StateFlow<List<SubscriptionOffer>?> = _productDetailsFlow

    /**
     * skus is not used here but is passed on to the product query that runs after setup finishes.
     */
    fun initLib(context: Context, skus: List<QueryProductDetailsParams.Product>) {

        billingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                // Handle purchase updates here
                handlePurchase(billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()
        // Connection is asynchronous, so products and purchases are only queried from the setup
        // callback.
        startConnection(skus)
    }

    private fun startConnection(skus: List<QueryProductDetailsParams.Product>) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any other response code skips both queries, so productDetailsFlow keeps its
                // previous value.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // The BillingClient is ready. We can query purchases/ products  here.
                    queryAvailableProducts(skus)
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                showErrorLog("Billing library disconnected")
            }
        })
    }

    private fun queryAvailableProducts(sku: List<QueryProductDetailsParams.Product>) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                sku
            ).build()
        // On a non-OK result, both the cached details and the flow keep whatever they held before.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Process the product details
                showDLog("Query product result -> ${productDetailsList.toString()}")
                // The raw ProductDetails is cached because launching a billing flow needs the full
                // object and an offer token, which SubscriptionOffer does not carry.
                productDetails = productDetailsList
                val data = getSubscriptionOffers(productDetailsList)
                _productDetailsFlow.value = data
            }
        }
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        ) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                showDLog("Billing result Okay")
            } else {
                showErrorLog("Billing result Okay")
            }
        }
    }

    private fun handlePurchase(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Play refunds subscriptions that are not acknowledged within three days, so each purchase
        // in PURCHASED state is acknowledged here; pending purchases are passed over.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    showDLog("Purchased")
                    if (!purchase.isAcknowledged) {
                        showErrorLog("Failed")
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { _ ->
                            // Acknowledgement is complete
                        }
                    }
                }
            }
        }
    }

    /**
     * Queries owned subscriptions again, picks an offer for productId from the cached details,
     * then launches the purchase screen; the outcome comes back through the listener set in
     * initLib.
     */
    fun purchaseSubscription(productId: String, activity: Activity) {


        // Check if the user has already consumed a free trial
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.i("Test321", "Purchases List ${purchasesList.toString()}")
                // True when any owned subscription purchase lists this product id, for example an
                // active weekly plan when productId is the weekly id.
                val hasConsumedFreeTrial = purchasesList.any { purchase ->
                    purchase.products.contains(productId)
                }

                val productDetail = productDetails?.firstOrNull { productId == it.productId }
                productDetail?.let { productDetail ->
                    val offerDetail = if (hasConsumedFreeTrial) {
                        Log.i("Test321", "hasConsumedFreeTrial true")


                        // Choose an offer with pricing that is not ₹0.00
                        productDetail.subscriptionOfferDetails?.firstOrNull { offer ->
                            offer.pricingPhases.pricingPhaseList.all {
                                it.priceAmountMicros != 0L // Skip free trial offers
                            }
                        }
                    } else {
                        productDetail.subscriptionOfferDetails?.get(0) // Default to the first offer
                    }

                    if (offerDetail != null) {
                        val productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetail)
                                .setOfferToken(offerDetail.offerToken)
                                .build()
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(productDetailsParams))
                            .build()
                        // The user's choice arrives later through handlePurchase, not as a return
                        // value here.
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        Log.e(
                            "Billing",
                            "No appropriate subscription offers available for product ID: $productId"
                        )
                    }
                } ?: run {
                    Log.e("Billing", "Product not found for product ID: $productId")
                }
            } else {
                Log.e("Billing", "Error querying purchases: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * After this call the client cannot be used again until initLib builds a new one.
     */
    fun endConnection() {
        // End the billing client connection
        billingClient.endConnection()
    }

    fun cancelSubscription(purchaseToken: String) {
        // Intentionally left empty.
    }

    /**
     * Makes one SubscriptionOffer per distinct product id, then flags the offer with the lowest
     * per-day cost and labels every other offer with a saving compared to it.
     */
    private fun getSubscriptionOffers(productDetailsList: List<ProductDetails>): List<SubscriptionOffer> {
        val mOffers = ArrayList<SubscriptionOffer>()
        val uniqueIds = mutableSetOf<String>()
        productDetailsList.forEach {
            // add returns false for a repeated id, so only the first ProductDetails with that id
            // is used.
            if (uniqueIds.add(it.productId)) {
                var priceMicros: Long? = null
                var trialPeriod: String? = null
                var billingPeriod = ""
                var subscriptionType: SubscriptionType = SubscriptionType.UNKNOWN
                // Phases of all offers are scanned in order and later ones overwrite earlier ones;
                // for example, phases P1W at 0 and P1M at 99,000,000 give trial "1 Week", period
                // "1 Month", type MONTHLY and price 99,000,000.
                it.subscriptionOfferDetails?.let { offerDetailsList ->
                    offerDetailsList.forEach { offer ->
                        offer.pricingPhases.pricingPhaseList.forEach { phase ->

                            val decodedPeriod = decodeIso8601Duration(phase.billingPeriod)
                            if (decodedPeriod.isNotEmpty()) {
                                subscriptionType = getSubscriptionType(phase.billingPeriod)
                                billingPeriod = decodedPeriod
                            }
                            if (phase.priceAmountMicros == 0L) {
                                trialPeriod = decodedPeriod
                            } else {
                                priceMicros = phase.priceAmountMicros
                            }
                        }
                    }

                    // A product with no paid phase produces no offer.
                    priceMicros?.let { micros ->
                        mOffers.add(
                            SubscriptionOffer(
                                it.productId, it.name, billingPeriod, formatPrice(micros),
                                trialPeriod, subscriptionType
                            )
                        )
                    }
                }
            }
        }

        // Find the best offer (with lowest per-day cost)
        var bestOffer: SubscriptionOffer? = null
        var lowestCostPerDay: Double? = null

        // Example: weekly "Rs 70.0" is 70,000,000 micros / 7 = 10,000,000 per day, and monthly "Rs
        // 240.0" is 8,000,000 per day, so monthly wins. The strict < keeps the earlier offer on a
        // tie, and UNKNOWN types are never chosen.
        mOffers.forEach { offer ->
            val costPerDay = when (offer.subscriptionType) {
                SubscriptionType.DAILY -> offer.price.toPriceMicros()
                SubscriptionType.WEEKLY -> offer.price.toPriceMicros() / 7.0
                SubscriptionType.MONTHLY -> offer.price.toPriceMicros() / 30.0
                SubscriptionType.YEARLY -> offer.price.toPriceMicros() / 365.0
                else -> null
            }
            if (costPerDay != null && (lowestCostPerDay == null || costPerDay < lowestCostPerDay!!)) {
                lowestCostPerDay = costPerDay
                bestOffer = offer
            }
        }

        // Mark the best offer and calculate savings
        bestOffer?.let { best ->
            best.isBestOffer = true // Mark as best offer using a Boolean flag
            mOffers.forEach { offer ->
                if (offer != best) {
                    // Compares total prices. An offer at Rs 100.0 against a best of Rs 80.0 gives
                    // (100 - 80) / 100 * 100 = 20, shown as "Save 20%"; toInt truncates toward
                    // zero.
                    val savingValue =
                        ((offer.price.toPriceMicros() - best.price.toPriceMicros()) /
                                offer.price.toPriceMicros()) * 100
                    offer.savingValue = "Save ${savingValue.toInt()}%"
                }
            }
        }
        return mOffers
    }

    /**
     * Turns a single-unit ISO 8601 period such as "P3M" into "3 Months"; a string containing none
     * of D, W, M or Y is returned unchanged.
     */
    private fun decodeIso8601Duration(billingPeriod: String): String {
        return when {
            billingPeriod.contains("D") -> {
                val days = billingPeriod.replace("P", "").replace("D", "").toInt()
                "$days ${if (days == 1) "Day" else "Days"}"
            }

            billingPeriod.contains("W") -> {
                val weeks = billingPeriod.replace("P", "").replace("W", "").toInt()
                "$weeks ${if (weeks == 1) "Week" else "Weeks"}"
            }

            billingPeriod.contains("M") -> {
                val months = billingPeriod.replace("P", "").replace("M", "").toInt()
                "$months ${if (months == 1) "Month" else "Months"}"
            }

            billingPeriod.contains("Y") -> {
                val years = billingPeriod.replace("P", "").replace("Y", "").toInt()
                "$years ${if (years == 1) "Year" else "Years"}"
            }

            else -> billingPeriod
        }
    }

    /**
     * Checks the letters in the same order as decodeIso8601Duration, so the type matches the
     * decoded period text.
     */
    private fun getSubscriptionType(billingPeriod: String): SubscriptionType {
        return when {
            billingPeriod.contains("D") -> SubscriptionType.DAILY
            billingPeriod.contains("W") -> SubscriptionType.WEEKLY
            billingPeriod.contains("M") -> SubscriptionType.MONTHLY
            billingPeriod.contains("Y") -> SubscriptionType.YEARLY
            else -> SubscriptionType.UNKNOWN
        }
    }

    fun formatPrice(priceMicros: Long): String {
        return "Rs ${(priceMicros / 1000000).toDouble()}"  // Converts micros to whole rupees
    }

    /**
     * Converts back from the formatPrice text, so "Rs 99.0" gives 99,000,000.0; text in any other
     * form throws NumberFormatException.
     */
    fun String.toPriceMicros(): Double {
        return (this.replace("Rs ", "").replace(",", "").toDouble() * 1000000)
    }
}
