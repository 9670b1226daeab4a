/*
 * Robolectric tests of the permission gate that MainActivity runs before showing its tabs. It
 * covers all-files access through app ops, media location through a runtime request, and the
 * file-time probe recorded in LastModifiedStore. setUp starts TestApp without the storage grant,
 * marks file times unsupported, grants media location and refuses all-files access, so each test
 * turns on only what it checks. Activities are built with Robolectric controllers, so tests can
 * pause, resume and recreate them around simulated results. The dialog helpers read the latest
 * dialog Robolectric recorded.
 */
package app.startup

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.TestApp
import app.TestApp.app
import app.media.MediaModelKt.mediaModelOf
import app.prefs.LastModifiedStore
import com.google.android.material.tabs.TabLayout
import com.panaustik.syncimagetime.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartupGateTest {
    private lateinit var dcim: File

    @Before
    fun setUp() {
        dcim = TestApp.setUp(grant = false)
        // Cleared so a test can see the probe set it again.
        LastModifiedStore.of(app).setSupported(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION)
        // Robolectric's app ops allow every op that no one has set.
        allFilesAccess(false)
    }

    /**
     * MODE_ALLOWED grants the op and MODE_ERRORED refuses it.
     */
    private fun allFilesAccess(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    /**
     * Reads a view from the latest dialog; with no dialog recorded, the call throws.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun text(id: Int) = (dialogView(id) as TextView).text.toString()

    @Test
    fun allPermissionsGivenReachTheTabsProbeAndScan() {
        allFilesAccess(true)
        // A JPEG with no date taken, which the scan counts as unknown, as the count of 1 below
        // shows.
        TestApp.scan(TestApp.jpeg(File(dcim, "a.jpg"), null, 1_000_000_000_000L))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = mediaModelOf(activity)
        // Waits for the tabs, an idle model and a finished scan with at least one media.
        TestApp.idleUntil { activity.findViewById<TabLayout>(R.id.tabs).tabCount == 4 && !model.isBusy && model.totalCount > 0 }
        assertNull("no dialog with every permission given", ShadowDialog.getLatestDialog())
        // The probe sets a file time in the cache folder; this file system keeps it.
        assertTrue(LastModifiedStore.of(activity).isFileTimeEnabled())
        assertEquals(1, model.unknownCount)
        // A rotation gives the new activity its tabs again; the scan is not repeated.
        val rotated = controller.recreate().get()
        TestApp.idleUntil { rotated.findViewById<TabLayout>(R.id.tabs).tabCount == 4 }
        assertEquals(listOf(false, 1), listOf(model.isBusy, model.unknownCount))
    }

    @Test
    fun beforeAndroid8FileTimesAreMarkedUnsupportedWithoutTheProbe() {
        // Set to true so the test can see the gate clear it.
        LastModifiedStore.of(app).setSupported(true)
        // Android 7.1 has no all-files access, so the write-storage permission is granted instead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Only SDK 35 is at hand, so Android 7.1 is set for the gate's version checks.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            TestApp.idleUntil { activity.findViewById<TabLayout>(R.id.tabs).tabCount == 4 && !mediaModelOf(activity).isBusy }
        } finally {
            // Restored in finally so later tests run at the real API level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertFalse(LastModifiedStore.of(app).isFileTimeEnabled())
    }

    @Test
    fun cancellingAllFilesAccessShowsTheRefusalAndLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With all-files access refused, the gate shows its request once the activity is set up.
        TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.manageAllFileHint), text(R.id.message))
        // No app here can show a web page, so the privacy button is left out.
        assertEquals(View.GONE, dialogView(R.id.btnPrivacy).visibility)
        val confirm = ShadowDialog.getLatestDialog()
        // Cancel on the request leads to the refusal dialog.
        dialogView(R.id.btnNegative).performClick()
        // Waits for a new dialog, not the request that was already showing.
        TestApp.idleUntil { ShadowDialog.getLatestDialog() !== confirm }
        assertEquals(activity.getString(R.string.storePermTitle), text(R.id.dialogTitle))
        assertEquals(activity.getString(R.string.storePermHint), text(R.id.dialogMessage))
        assertEquals(R.drawable.ho_no, shadowOf((dialogView(R.id.dialogImage) as ImageView).drawable).createdFromResId)
        // The refusal does not end the activity until OK is pressed.
        assertFalse(activity.isFinishing)
        dialogView(R.id.btnPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // The tabs were never built.
        assertEquals(0, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
    }

    @Test
    fun okOpensTheAllFilesSettingAndTheGrantLeadsOnToTheTabs() {
        // A browser that resolves https view intents makes the privacy button show.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogView(R.id.btnPrivacy).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse(activity.getString(R.string.PrivacyURL)), page.data)

        dialogView(R.id.btnPositive).performClick()
        val setting = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, setting.action)
        // The setting opens on this app's own entry.
        assertEquals(Uri.parse("package:" + activity.packageName), setting.data)
        // Paused while the setting is in front, as on a device; access is granted before the
        // result arrives.
        controller.pause()
        allFilesAccess(true)
        // The setting answers "cancelled" whatever the user chose; the grant is what counts.
        shadowOf(activity).receiveResult(setting, Activity.RESULT_CANCELED, null)
        // On resume the gate checks access again and goes on to the tabs.
        controller.resume()
        TestApp.idleUntil { activity.findViewById<TabLayout>(R.id.tabs).tabCount == 4 }
    }

    @Test
    fun refusedMediaLocationShowsTheRefusalAndOnTheNextStartTheDenial() {
        // Media location is denied and all-files access allowed, so the gate reaches the
        // media-location request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION)
        allFilesAccess(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        TestApp.idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_MEDIA_LOCATION), request.requestedPermissions.toList())
        controller.pause()
        // Delivered between pause and resume, as when the system permission dialog covers the
        // activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        TestApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.mediaPermHint), text(R.id.dialogMessage))
        // The refusal is remembered: asked before and no rationale offered, a new start explains
        // that the permission is denied instead of asking again.
        val refusal = ShadowDialog.getLatestDialog()
        // A second activity, as on a new start.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.idleUntil { ShadowDialog.getLatestDialog() !== refusal }
        assertEquals(again.getString(R.string.mediaPermTitle), text(R.id.dialogTitle))
        assertEquals(again.getString(R.string.mediaPermDeny), text(R.id.dialogMessage))
        // This time the permission is not requested.
        assertNull(shadowOf(again).lastRequestedPermission)
    }
}
