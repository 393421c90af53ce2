/*
 * Stand-in for the Play billing client (com.android.billingclient.api), which works only with the
 * Play Store's billing service and which no registry here serves. It answers from BillingStore:
 * the products and purchases that a test's own call adds (both empty otherwise). It answers
 * unpaid: launchBillingFlow makes no purchase. Every answer is posted to the main looper. Only
 * the members the app calls.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** The store this stand-in answers from. */
object BillingStore {
    val products = mutableListOf<ProductDetails>()
    val purchases = mutableListOf<Purchase>()
    /** Every billing flow that was launched, in order; none of them buys anything. */
    val launchedFlows = mutableListOf<BillingFlowParams>()
    internal val purchaseListeners = mutableListOf<PurchasesUpdatedListener>()

    /** Records [purchase] and reports it to every client, as the store does for a new purchase. */
    fun addPurchase(purchase: Purchase) {
        purchases.add(purchase)
        purchaseListeners.toList().forEach { listener ->
            onMain { listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), listOf(purchase)) }
        }
    }

    fun clear() {
        products.clear()
        purchases.clear()
        launchedFlows.clear()
        purchaseListeners.clear()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {
    private var connected = false

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    object ProductType {
        const val SUBS = "subs"
    }

    private fun result(): BillingResult =
        if (connected) BillingResult(BillingResponseCode.OK)
        else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

    /**
     * This always answers OK and never calls onBillingServiceDisconnected, unlike the Play billing
     * client, whose connection can fail or drop.
     */
    fun startConnection(listener: BillingClientStateListener) = onMain {
        connected = true
        purchasesUpdatedListener?.let { BillingStore.purchaseListeners.add(it) }
        listener.onBillingSetupFinished(result())
    }

    fun endConnection() {
        connected = false
        BillingStore.purchaseListeners.remove(purchasesUpdatedListener)
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = onMain {
        val ids = params.productList.map { it.productId }
        // productType is ignored here and products match by id alone, whereas the Play service
        // returns only products of the requested type.
        val found = if (connected) BillingStore.products.filter { it.productId in ids } else emptyList()
        listener.onProductDetailsResponse(result(), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = onMain {
        // The product type is ignored and every stored purchase is returned, while the Play
        // service returns only purchases of that type.
        listener.onQueryPurchasesResponse(result(), if (connected) BillingStore.purchases.toList() else emptyList())
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = onMain {
        val purchase = BillingStore.purchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        if (connected && purchase != null) purchase.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(result())
    }

    /** Records the flow and answers unpaid: no purchase is made, and the listener is told so. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        BillingStore.launchedFlows.add(params)
        val unpaid = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No billing service here")
        onMain { purchasesUpdatedListener?.onPurchasesUpdated(unpaid, null) }
        return unpaid
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * This builds without a listener and without enablePendingPurchases, where the real
         * builder throws in both cases.
         */
        fun build() = BillingClient(listener)
    }

    companion object {
        fun newBuilder(context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class ProductDetails(
    val productId: String,
    val name: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    /** [billingPeriod] is ISO 8601, such as "P1W"; a free trial phase costs 0 micros. */
    class PricingPhase(val billingPeriod: String, val priceAmountMicros: Long)
}

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    isAcknowledged: Boolean = false,
) {
    var isAcknowledged = isAcknowledged
        internal set

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(id: String) = apply { productId = id }
            fun setProductType(type: String) = apply { productType = type }
            fun build() = Product(productId, productType)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()

        fun setProductList(list: List<Product>) = apply { productList = list }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(type: String) = apply { productType = type }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(token: String) = apply { purchaseToken = token }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""

            fun setProductDetails(details: ProductDetails) = apply { productDetails = details }
            fun setOfferToken(token: String) = apply { offerToken = token }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
