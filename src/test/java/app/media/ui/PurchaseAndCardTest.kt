/*
 * Robolectric tests of the purchase area on the Summary page and of the sync path for media on a
 * memory card. setUp gives TestApp one card label, whose folder sits in the cache dir.
 * BillingStandIn.setOwned decides whether the unlimited product counts as owned, and tearDown
 * clears it so no test carries a purchase into the next. installedAt sets the phone's
 * first-install time and reruns the application's onCreate, which places the app inside or past
 * its evaluation period before start. dialogText and press act on the latest dialog, so each reads
 * whatever dialog the step before left open.
 */
package app.media.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.TestApp
import app.TestApp.app
import app.media.MediaModelKt.mediaModelOf
import app.media.QuotaStore
import app.standin.BillingStandIn
import app.storage.DocumentUris
import app.storage.rootManagerOf
import com.panaustik.syncimagetime.R
import com.panaustik.syncimagetime.application.AppApplication
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PurchaseAndCardTest {
    /**
     * Product id of the unlimited option, built from the package name.
     */
    private val unlimited get() = app.packageName + ".unlimited"
    private lateinit var card: File

    @Before
    fun setUp() {
        TestApp.setUp("ABCD-1234")
        // Folder of the card under the cache dir; the card photo and the access check use it.
        card = File(app.cacheDir, "ABCD-1234")
    }

    @After
    fun tearDown() = BillingStandIn.setOwned(unlimited, false)

    /** The app starts on a phone where it was first installed at [time] (a fact of the phone). */
    private fun installedAt(time: Long) {
        // Robolectric's package info is changed in place, and onCreate runs again so the
        // application reads the new install time.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = time
        (app as AppApplication).onCreate()
    }

    /** An out-of-sync photo on the card, indexed by the store. */
    private fun cardPhoto() = TestApp.jpeg(File(card, "card.jpg"), "2020:01:02 03:04:05", System.currentTimeMillis())
        .also { TestApp.scan(it) }

    /** Starts the app and waits for the scan; gives the activity and the Summary page. */
    private fun start(): Pair<FragmentActivity, View> {
        val activity = TestApp.start()
        // Index 0 is the Summary tab.
        return activity to TestApp.page(activity, 0)
    }

    /** Starts the app with an out-of-sync card photo and presses Sync. */
    private fun startAndSync(): FragmentActivity {
        cardPhoto()
        val (activity, page) = start()
        page.findViewById<Button>(R.id.btnSync).performClick()
        // Waits until a dialog is shown and the model is no longer busy, so either the card
        // question or the results are on screen.
        TestApp.idleUntil { ShadowDialog.getLatestDialog() != null && !mediaModelOf(app).isBusy }
        return activity
    }

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(id).text.toString()

    private fun press(button: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<Button>(button).performClick()
        // Lets the click's follow-up work run before the test goes on.
        TestApp.idleUntil { true }
    }

    @Test
    fun unpaidSummaryShowsTheAllowanceAndAFailedBuyChangesNothing() {
        val (_, page) = start()
        // Unpaid, the allowance is 20 media, passed to the plural resource as both count and
        // format argument.
        val allowance = app.resources.getQuantityString(R.plurals.mediaRemainsFormat, 20, 20)
        assertEquals(allowance, page.findViewById<TextView>(R.id.remains).text.toString())
        val buy = page.findViewById<Button>(R.id.btnBuyOption)
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals(app.getString(R.string.buyUnlimitedFormat, "US$1.99"), buy.text.toString())

        buy.performClick()
        // Nothing was set owned, so the purchase fails: the buy area stays, the allowance is
        // unchanged and no thanks dialog opens.
        TestApp.idleUntil { true }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.buyLayout).visibility)
        assertEquals(allowance, page.findViewById<TextView>(R.id.remains).text.toString())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun buyingTheOptionHidesTheBuyAreaAndEnablesSync() {
        // With no allowance left, Sync starts disabled and the no-remains note shows.
        QuotaStore.of(app).setRemaining(0)
        val (_, page) = start()
        val sync = page.findViewById<Button>(R.id.btnSync)
        assertFalse(sync.isEnabled)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.noRemains).visibility)

        // The store's purchase flow completes.
        BillingStandIn.setOwned(unlimited, true)
        page.findViewById<Button>(R.id.btnBuyOption).performClick()
        TestApp.idleUntil { true }
        assertEquals(View.GONE, page.findViewById<View>(R.id.buyLayout).visibility)
        assertTrue(sync.isEnabled)
        // The thanks dialog confirms the purchase.
        assertEquals(app.getString(R.string.thanksTitle), dialogText(R.id.dialogTitle))

        // From then on the page starts without the buy area.
        val (_, next) = start()
        assertEquals(View.GONE, next.findViewById<View>(R.id.buyLayout).visibility)
    }

    @Test
    fun syncOfCardMediaWithoutAccessOpensTheFolderPickerAtTheCardRoot() {
        // Installed just now, so still in evaluation and the card check runs.
        installedAt(System.currentTimeMillis())
        val activity = startAndSync()
        // The card photo is not yet accessible, so a hint asks for the card folder.
        assertEquals(app.getString(R.string.sdCardHint), dialogText(R.id.message))

        press(R.id.btnPositive)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The picker opens at the card's root document, whose id is the label followed by a colon
        // with an empty path.
        assertEquals(DocumentsContract.buildDocumentUri(DocumentUris.AUTHORITY, "ABCD-1234:"),
            picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java))

        // The picked tree is kept as a permission, then the sync runs.
        val tree = DocumentsContract.buildTreeDocumentUri(DocumentUris.AUTHORITY, "ABCD-1234:")
        // Simulates the user picking the card root tree.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))
        TestApp.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialogTitle)?.text == app.getString(R.string.results) }
        // After the grant the card file counts as accessible.
        assertTrue(rootManagerOf(app).canAccess(File(card, "card.jpg").path))
    }

    @Test
    fun licenceGateAndCancelChooseTheSyncPath() {
        // Evaluation over and no licence: the sync runs at once, without the card check.
        installedAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
        startAndSync()
        assertEquals(app.getString(R.string.results), dialogText(R.id.dialogTitle))

        // On trial the card check asks; Cancel syncs at once without the picker.
        ShadowDialog.reset()
        // Installed now, so the app is back inside evaluation; the dialog record was reset just
        // before, so the waits below see only this run's dialogs.
        installedAt(System.currentTimeMillis())
        val activity = startAndSync()
        assertEquals(app.getString(R.string.sdCardHint), dialogText(R.id.message))
        press(R.id.btnNegative)
        TestApp.idleUntil { dialogText(R.id.dialogTitle) == app.getString(R.string.results) }
        // Cancel starts no activity, so no picker opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
