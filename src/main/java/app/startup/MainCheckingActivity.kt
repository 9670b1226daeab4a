/*
 * Gates the app's main screen behind a chain of startup checks: storage access, media-location
 * permission, and a probe of whether file timestamps can be rewritten. runStartupChecks is the
 * only driver. It reads the flags in StartupState, handles the first unmet step and returns. Each
 * step either queues runStartupChecks again on mainScope or launches a system request whose
 * callback only records the outcome, and onResume re-enters the chain once that screen closes. A
 * refused step ends in a dialog whose dismissal backs out of the activity; when all checks hold,
 * the tab pager is attached and the subclass's onChecksPassed runs.
 */
package app.startup

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import app.databinding.ActivityMainBinding
import app.dialog.DialogStyle
import app.dialog.MaterialDialog
import app.folderselect.ConfirmDialog
import app.prefs.AppPreferences
import app.prefs.LastModifiedStore
import com.google.android.material.tabs.TabLayoutMediator
import com.panaustik.syncimagetime.R
import com.panaustik.syncimagetime.application.AppApplication
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class MainCheckingActivity : AppCompatActivity() {
    /**
     * Kept in a ViewModel so progress through the checks survives configuration changes; the two
     * asked flags inside it go further and persist in preferences.
     */
    private val viewModel by viewModels<StartupState>()
    // region STARTUP
    private var dialog: MaterialDialog? = null

    /**
     * Each deferred re-entry into runStartupChecks is launched here, so cancelling it in onDestroy
     * drops re-entries still queued for a destroyed instance.
     */
    private val mainScope = MainScope()

    protected val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Records only the outcome; the chain continues through onResume after the prompt closes. The
     * asked flag is set whatever the answer, which later lets checkStorageAndroid6 tell a first
     * request from a permanent refusal.
     */
    private val storagePerm = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.isExternalAsked = true
        if (granted) {
            viewModel.isStorageGranted = true
        }
    }

    @SuppressLint("NewApi")
    private val manageFiles = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Access is read straight from Environment after the settings screen returns, not from the
        // activity result.
        if (Environment.isExternalStorageManager()) {
            viewModel.isStorageGranted = true
        }
    }

    private val mediaPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.isMediaAsked = true
        if(granted) {
            viewModel.isMediaGranted = true
        }
    }

    @SuppressLint("InlinedApi")
    private fun checkMediaPermission() {
        // Before Android Q this permission is not requested at all, so it counts as granted.
        if(!AppApplication.isAndroidQOrLater() || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.isMediaGranted = true
            mainScope.launch { runStartupChecks() }
        } else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again; the persisted asked flag separates the
            // two, so only the second case leads to the refusal dialog.
            if(viewModel.isMediaAsked && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_MEDIA_LOCATION)) {
                showPermissionDialog(R.string.mediaPermTitle, R.string.mediaPermDeny)
            } else {
                // Marked allowed before launching so that, if the request comes back denied, the
                // next runStartupChecks sees allowed without granted and shows the refusal dialog.
                viewModel.isMediaAllowed = true
                mediaPermission.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
            }
        }
    }


    private fun checkLastModified() {
        if(!AppApplication.supportsLastModified()) {
            LastModifiedStore.of(this).setSupported(false)
            mainScope.launch { runStartupChecks() }
        } else {
            // Probe file in the app cache, written with one byte so it exists with a real
            // timestamp.
            val testFile = File(cacheDir, "test.txt")
            FileOutputStream(testFile).use { out ->
                out.write(0)
            }
            // Halving gives a time far from now, e.g. 1,700,000,000,000 ms becomes 850,000,000,000
            // ms. Support requires both that the set call reports success and that the read-back
            // matches exactly, so a filesystem that rounds timestamps counts as unsupported.
            val oldTime = testFile.lastModified() / 2
            val supported = testFile.setLastModified(oldTime) && testFile.lastModified() == oldTime
            LastModifiedStore.of(this).setSupported(supported)

            // Removed before the chain continues; the result lives on only in LastModifiedStore.
            testFile.delete()
            mainScope.launch { runStartupChecks() }
        }
    }

    private fun checkStorageAndroid11() {
        if (Environment.isExternalStorageManager()) {
            viewModel.isStorageGranted = true
            mainScope.launch { runStartupChecks() }
        } else {
            // The callback receives the pressed button: 1 opens the all-files access settings page
            // for this package, 2 continues without access.
            dialog = ConfirmDialog.INSTANCE.showConfirm(this, R.string.manageAllFileHint) { button ->
                dialog = null
                when (button) {
                    2 -> {
                        // Declining still marks storage allowed, so the next pass finds it allowed
                        // but not granted and shows the refusal dialog.
                        viewModel.isStorageAllowed = true
                        mainScope.launch { runStartupChecks() }
                    }
                    1 -> {
                        viewModel.isStorageAllowed = true
                        manageFiles.launch(
                            Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:" + packageName)
                            )
                        )
                    }
                    else -> throw IllegalArgumentException("Bad button: $button")
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private fun checkStorageAndroid6() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            viewModel.isStorageGranted = true
            mainScope.launch { runStartupChecks() }
        } else {
            // Same asked-flag test as for media location: a recorded earlier request with no
            // rationale means the user blocked further prompts.
            if(viewModel.isExternalAsked && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog(R.string.storePermTitle, R.string.storePermDeny)
            } else {
                viewModel.isStorageAllowed = true
                storagePerm.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    @SuppressLint("NewApi")
    private fun checkStoragePermission() {
        // Android 11 and later need all-files access, legacy storage needs the runtime write
        // permission, and any other version is treated as already granted.
        when {
            AppApplication.isAndroid11OrLater() -> checkStorageAndroid11()
            AppApplication.isLegacyStorage() -> checkStorageAndroid6()
            else -> {
                viewModel.isStorageGranted = true
                mainScope.launch { runStartupChecks() }
            }
        }
    }

    /**
     * Handles just the first unmet condition, in fixed order: hint, storage, media, timestamp
     * probe, then tabs. It relies on being called again, either from a queued launch or from
     * onResume.
     */
    private fun runStartupChecks() {
        if(!viewModel.isStartupPending) {
            // first rule
            viewModel.isStartupPending = true
            showHint()
            return
        }

        // Allowed is set just before a request is launched and granted only on success, so this
        // pair means the last request failed; allowed is reset so the refusal dialog is raised
        // once per failure.
        if (viewModel.isStorageAllowed && !viewModel.isStorageGranted) {
            // previously allowed storage but not granted, bollocks, refuse
            viewModel.isStorageAllowed = false
            showPermissionDialog(R.string.storePermTitle, R.string.storePermHint)
            return
        }
        if (!viewModel.isStorageGranted) {
            checkStoragePermission()
            return
        }
        if (viewModel.isMediaAllowed && !viewModel.isMediaGranted) {
            // previously allowed media access but not granted, bollocks, refuse
            viewModel.isMediaAllowed = false
            showPermissionDialog(R.string.mediaPermTitle, R.string.mediaPermHint)
            return
        }
        if (!viewModel.isMediaGranted) {
            checkMediaPermission()
            return
        }
        // The flag is set before the probe, so the probe's own re-entry moves straight on to the
        // tabs.
        if(!viewModel.isLastModifiedChecked) {
            viewModel.isLastModifiedChecked = true
            checkLastModified()
            return
        }
        // The adapter and mediator are attached once per binding, so a recreated activity gets
        // its tabs too; onChecksPassed runs only once per StartupState.
        if (binding.container.adapter == null) {
            binding.container.adapter = TabPagerAdapter(this)
            TabLayoutMediator(binding.tabs, binding.container) { tab, pos -> tab.setText(
                TabPagerAdapter.titleResFor(pos)
            ) }.attach()
            binding.logo.visibility = View.GONE
            if (!viewModel.isTabsReady) onChecksPassed()
            viewModel.isTabsReady = true
        }
    }

    private fun showHint() {
        // The checkbox in the hint dialog writes this same preference, so a checked box suppresses
        // the hint on later launches.
        val skip = AppPreferences.get(this).getBoolean("SkipHint", false)
        // the hint dialog is currently disabled, startup always continues directly
        if (!skip && false) {
            dialog = MaterialDialog(this, DialogStyle.CustomImage, true, true)
                .image(R.drawable.logo)
                .title(R.string.app_name)
                .message(R.string.splashHint)
                .checkBox(true, false) { _, checked -> AppPreferences.get(this@MainCheckingActivity).edit().putBoolean("SkipHint", checked).apply() }
                .onDismiss {
                    dialog = null
                    mainScope.launch { runStartupChecks() }
                }
                .positiveButton(R.string.ok)
                .build()
        } else {
            mainScope.launch { runStartupChecks() }
        }
    }

    /**
     * Not stored in dialog, so onPause leaves it open; dismissing it backs out through
     * onBackPressed, which ends startup when a permission is refused.
     */
    private fun showPermissionDialog(@StringRes title: Int, @StringRes message: Int) {
        MaterialDialog(this, DialogStyle.CustomImage, true, true, true)
            .image(R.drawable.ho_no)
            .title(title)
            .message(message)
            .positiveButton(R.string.ok)
            .onDismiss {
                onBackPressed()
            }.show()
    }

    abstract fun onChecksPassed()

    override fun onDestroy() {
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Keeps a confirm or hint dialog from outliving the paused window; onResume then runs the
        // checks again from the first unmet step.
        dialog?.dismiss()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        // Re-entry point after any permission prompt or settings page, since the result callbacks
        // only update state.
        runStartupChecks()
    }

    class StartupState(app: Application) : AndroidViewModel(app) {
        var isStartupPending = true
        var isStorageAllowed = false
        /**
         * A grant implies allowed, so a later pass never reads a successful grant as a refusal.
         */
        var isStorageGranted = false
            set(value) {
                field = value
                if(value)
                    isStorageAllowed = true
            }
        var isMediaAllowed = false
        var isMediaGranted = false
            set(value) {
                field = value
                if(value)
                    isMediaAllowed = true
            }
        var isLastModifiedChecked = false
        /**
         * Guards onChecksPassed against a second call when the activity is recreated while the
         * ViewModel survives.
         */
        var isTabsReady = false

        /**
         * Backed by app preferences rather than ViewModel memory, so it survives process death and
         * later launches; every read and write goes to the preferences store.
         */
        var isExternalAsked: Boolean
            get() {
                val ctx = getApplication<Application>()
                return AppPreferences.get(ctx).getBoolean("ExternalAsked", false)
            }
            set(b) {
                val ctx = getApplication<Application>()
                AppPreferences.get(ctx).edit().putBoolean("ExternalAsked", b)
                    .apply()
            }
        /**
         * Same persisted pattern as isExternalAsked, under its own key, for the media-location
         * request.
         */
        var isMediaAsked: Boolean
            get() {
                val ctx = getApplication<Application>()
                return AppPreferences.get(ctx).getBoolean("MediaAsked", false)
            }
            set(b) {
                val ctx = getApplication<Application>()
                AppPreferences.get(ctx).edit().putBoolean("MediaAsked", b)
                    .apply()
            }
    }
    // endregion
}
