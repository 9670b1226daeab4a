package app.standin

import java.util.Collections

/**
 * Stand-in for the app store's billing service, which these machines lack. It offers the
 * unlimited option ("<package>.unlimited") at a price and answers unpaid: nothing is bought
 * through it. Only a test's own call to setOwned makes a product owned.
 */
object BillingStandIn {
    private val owned = Collections.synchronizedSet(HashSet<String>())

    fun setOwned(productId: String, isOwned: Boolean) {
        if (isOwned) owned.add(productId) else owned.remove(productId)
    }

    fun price(productId: String): String? = if (productId.endsWith(".unlimited")) "US$1.99" else null

    fun isOwned(productId: String) = productId in owned

    /**
     * The purchase flow: the answer is whether the product is owned afterwards; unpaid here.
     */
    fun purchase(productId: String) = isOwned(productId)
}
