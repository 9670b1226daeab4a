/*
 * Wraps BillingStandIn calls for one product id; getPurchaseManager builds that id from the
 * package name plus ".unlimited". Each callback runs at once on the calling thread.
 */
package app.media

import android.content.Context
import app.standin.BillingStandIn

/**
 * The unlimited option, bought through the store's billing service.
 */
class InAppManager(private val productId: String) {
    fun isPurchased() = BillingStandIn.isOwned(productId)

    fun getPrice(onPrice: (String?) -> Unit) = onPrice(BillingStandIn.price(productId))

    fun buyOption(onDone: (Boolean) -> Unit) = onDone(BillingStandIn.purchase(productId))
}

fun getPurchaseManager(context: Context) = InAppManager(context.packageName + ".unlimited")
