package com.melbetia.cypher_lib

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.melbetia.cypher_lib.IAPConstant.Subscriptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {

    /**
     * Every stub answer is posted to the main looper, so nothing reaches the helper until this
     * runs the queued tasks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun offer(token: String, vararg phases: Pair<String, Long>) =
        SubscriptionOfferDetails(token, PricingPhases(phases.map { PricingPhase(it.first, it.second) }))

    /**
     * The trial offer comes first in this list, and the purchase test expects a first purchase to
     * launch it.
     */
    private val weekly = ProductDetails(
        Subscriptions.WEEKLY_PREMIUM, "Weekly", listOf(
            offer("weekly-trial", "P3D" to 0L, "P1W" to 129_990_000L),
            offer("weekly-base", "P1W" to 129_990_000L),
        )
    )
    private val monthly = ProductDetails(Subscriptions.MONTHLY_PREMIUM, "Monthly", listOf(offer("monthly-base", "P1M" to 300_000_000L)))
    private val yearly = ProductDetails(Subscriptions.YEARLY_PREMIUM, "Yearly", listOf(offer("yearly-base", "P1Y" to 1_200_000_000L)))

    /**
     * Clearing first keeps products and listeners from an earlier client out of this test. The
     * idle after initLib delivers the connection and the product query.
     */
    private fun initWith(vararg products: ProductDetails) {
        BillingStore.clear()
        BillingStore.products += products
        BillingHelper.initLib(RuntimeEnvironment.getApplication(), IAPConstant.getSubscriptionSKUs())
        idle()
    }

    /**
     * single() throws unless a flow carries exactly one product, so this also checks that each
     * launch names one offer.
     */
    private fun launchedTokens() = BillingStore.launchedFlows.map { it.productDetailsParamsList.single().offerToken }

    @Before
    fun clearStore() = BillingStore.clear()

    @Test
    fun storeProductsBecomeOffersWithTheBestOfferAndSavings() {
        // not_queried is not in the SKU list, so the stub's query drops it by id and it must not
        // become an offer.
        initWith(weekly, monthly, yearly, ProductDetails("not_queried", "Other", listOf(offer("x", "P1W" to 1_000_000L))))
        val offers = BillingHelper.productDetailsFlow.value!!.associateBy { it.productId }
        assertEquals(setOf(Subscriptions.WEEKLY_PREMIUM, Subscriptions.MONTHLY_PREMIUM, Subscriptions.YEARLY_PREMIUM), offers.keys)

        val week = offers.getValue(Subscriptions.WEEKLY_PREMIUM)
        assertEquals("1 Week", week.duration)
        // 129_990_000 micros is 129.99, which is shown as 129.0 with the fraction dropped.
        assertEquals("Rs 129.0", week.price)
        assertEquals("3 Days", week.trialPeriod)
        assertEquals(SubscriptionType.WEEKLY, week.subscriptionType)
        assertEquals("1 Month", offers.getValue(Subscriptions.MONTHLY_PREMIUM).duration)
        assertEquals(null, offers.getValue(Subscriptions.MONTHLY_PREMIUM).trialPeriod)

        val year = offers.getValue(Subscriptions.YEARLY_PREMIUM)
        assertEquals("1 Year", year.duration)
        assertTrue("lowest cost per day", year.isBestOffer)
        assertEquals("", year.savingValue)
        assertFalse(week.isBestOffer)
        // (own price - best price) / own price, in percent, truncated.
        assertEquals("Save -830%", week.savingValue)
        // For the week, (129 - 1200) / 129 = -8.30, which gives -830% from the shown 129 rather
        // than 129.99. For the month, (300 - 1200) / 300 = -3.00, which gives -300%.
        assertEquals("Save -300%", offers.getValue(Subscriptions.MONTHLY_PREMIUM).savingValue)
    }

    @Test
    fun anUnknownProductGivesNoOffer() {
        initWith(weekly)
        assertEquals(listOf(Subscriptions.WEEKLY_PREMIUM), BillingHelper.productDetailsFlow.value!!.map { it.productId })
        assertTrue(BillingHelper.productDetailsFlow.value!!.single().isBestOffer)
    }

    @Test
    fun purchaseLaunchesTheFirstOfferOrThePaidOneAfterAnEarlierPurchase() {
        initWith(weekly, monthly)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        BillingHelper.purchaseSubscription(Subscriptions.WEEKLY_PREMIUM, activity)
        idle()
        assertEquals(listOf("weekly-trial"), launchedTokens())

        // This purchase is added to the list directly rather than through addPurchase, so no
        // update is sent, and in the stub only a purchases query sees it.
        BillingStore.purchases += Purchase(listOf(Subscriptions.WEEKLY_PREMIUM), "token-1", Purchase.PurchaseState.PURCHASED, true)
        BillingHelper.purchaseSubscription(Subscriptions.WEEKLY_PREMIUM, activity)
        BillingHelper.purchaseSubscription(Subscriptions.MONTHLY_PREMIUM, activity)
        BillingHelper.purchaseSubscription(Subscriptions.YEARLY_PREMIUM, activity)
        idle()
        // Yearly is not among the stored products, so no flow is expected for it: three tokens,
        // not four.
        assertEquals(listOf("weekly-trial", "weekly-base", "monthly-base"), launchedTokens())
        assertEquals("the store answers unpaid", 1, BillingStore.purchases.size)
    }

    @Test
    fun aPurchasedUpdateIsAcknowledgedAndAPendingOneIsNot() {
        initWith(weekly)
        val pending = Purchase(listOf(Subscriptions.WEEKLY_PREMIUM), "pending", Purchase.PurchaseState.PENDING)
        val purchased = Purchase(listOf(Subscriptions.WEEKLY_PREMIUM), "purchased", Purchase.PurchaseState.PURCHASED)
        // addPurchase posts an update to each listener that startConnection registered. Both
        // updates, and any acknowledge request they cause, must run within the idle below.
        BillingStore.addPurchase(pending)
        BillingStore.addPurchase(purchased)
        idle()
        assertFalse(pending.isAcknowledged)
        assertTrue(purchased.isAcknowledged)
    }
}
