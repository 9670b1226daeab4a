/*
 * A screen that shows media sync counts, the remaining free quota or an in-app purchase offer, and
 * starts a sync of the collected media. onCreateView inflates the binding, and onViewCreated gets
 * the model, wires the buttons and subscribes four observers that redraw the counts, show or
 * update a progress dialog, and report results. A sync click goes through onSaveClick and, when a
 * second storage root exists, checkSdCardHint, which may first open the folder picker. During the
 * picker the media list waits in pendingMedia until onMediaPicked hands it to saveMedia.
 * progressDialog is shared: showProgress creates it, the progress observer updates it, and
 * refreshStats and onDestroyView dismiss it.
 */
package app.media.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.contract.AccessFolderContract
import app.databinding.FragmentMainSummaryBinding
import app.dialog.DialogStyle
import app.dialog.MaterialDialog
import app.folderselect.ConfirmDialog
import app.media.InAppManager
import app.media.Media
import app.media.MediaModel
import app.media.QuotaStore
import app.media.getPurchaseManager
import app.media.MediaModelKt.mediaModelOf
import app.observer.DataObserver
import app.prefs.LastModifiedStore
import app.storage.rootManagerOf
import app.util.StoreLauncher
import com.panaustik.syncimagetime.R
import com.panaustik.syncimagetime.application.AppApplication
import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.launch

class SummaryFragment : ScopedFragment(0) {

    /**
     * The callback gets the chosen folder Uri, or null when nothing was picked; it is registered
     * as a field initializer because registerForActivityResult must be called before the fragment
     * is created.
     */
    private val mediaPicker =
        registerForActivityResult(AccessFolderContract()) { uri -> onMediaPicked(uri) }
    /**
     * Set in onCreateView, so every use in onViewCreated and the observers relies on that call
     * having run first.
     */
    private lateinit var binding: FragmentMainSummaryBinding
    private lateinit var model: MediaModel
    /**
     * Keeps the list to sync while the folder picker is open; onMediaPicked takes it and replaces
     * it with an empty list so a later pick cannot sync the same list again.
     */
    private var pendingMedia: List<Media> = mutableListOf()
    /**
     * Non-null only while a progress dialog is shown; showProgress checks it to avoid a second
     * dialog.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Any state outside 0 to 4 throws, so a new model state needs a branch here.
     */
    private val modelStateObserver = DataObserver<Int> { state ->
        if (!attached) return@DataObserver
        // Model states: 0 and 2 reset the stats, 4 means a sync is running
        when (state) {
            0, 2 -> {
                binding.totalMedia.text = "0"
                binding.outOfSyncMedia.text = "0"
                binding.unknownMedia.text = "0"
                binding.syncedMedia.text = "0"
                // With all counts reset there is nothing to sync, so the button stays off until a
                // later state re-enables it.
                binding.btnSync.isEnabled = false
            }
            1 -> {
                refreshStats()
            }
            4 -> {
                // refreshStats dismisses any open progress dialog, so each state 4 emission
                // replaces the dialog with a fresh one from showProgress.
                refreshStats()
                showProgress()
                // Needed after refreshStats, which may have just enabled the button from the
                // purchase or quota check.
                binding.btnSync.isEnabled = false
            }
            3 -> {
                refreshStats()
            }
            else -> throw IllegalArgumentException("Illegal model state")
        }
    }

    /**
     * The Boolean value is ignored; any emission recomputes the selection counts.
     */
    private val countsObserver = DataObserver<Boolean> {
        if (!attached) return@DataObserver
        updateCounts()
    }

    private val resultObserver = DataObserver<IntArray> {
        if (!attached) return@DataObserver
        // The array must hold at least three entries: corrected, failed and unlucky, in that
        // order.
        val corrected = it[0]
        val failed = it[1]
        val unlucky = it[2]
        val ctx = context ?: return@DataObserver
        val corrStr = ctx.resources.getQuantityString(R.plurals.Corrected, corrected, corrected)
        // A zero count gives an empty string, which leaves an empty line in the message.
        val failedStr = if (failed > 0) {
            ctx.resources.getQuantityString(R.plurals.Failed, failed, failed)
        } else {
            ""
        }
        val unluckyStr = if (unlucky > 0) {
            ctx.resources.getQuantityString(R.plurals.Unlucky, unlucky, unlucky)
        } else {
            ""
        }

        // Show new version message if needed
        var newVerStr = ""
        if (LastModifiedStore.of(requireContext()).isNewVersion()) {
            newVerStr = ctx.resources.getString(R.string.newVersion)
        }

        // Prepare result message
        val msg = "$corrStr\n$failedStr\n$unluckyStr$newVerStr"
        // When a new version is reported, false is passed for both flags that follow the dialog
        // style.
        val cancel = !LastModifiedStore.of(requireContext()).isNewVersion()
        MaterialDialog(ctx, DialogStyle.Success, cancel, cancel, false)
                .title(R.string.results)
                .message(msg)
                .positiveButton(R.string.ok) {
                    // Checked again at click time rather than reusing cancel.
                    if (LastModifiedStore.of(requireContext()).isNewVersion()) {
                        context?.let {
                            // The lambda ignores its String argument and always returns the same
                            // store resource.
                            StoreLauncher.open(it) { _: String -> R.string.store_uri_g }
                        }
                    }
                    true
                }
                .show()
    }

    private val progressObserver = DataObserver<IntArray> {
        if (!attached) return@DataObserver
        // Index 0 is the maximum and index 1 the current value; nothing happens when no dialog is
        // showing.
        progressDialog?.progressMax(it[0])
        progressDialog?.progress(it[1])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers below subscribe to the model's live data.
        model = mediaModelOf(requireContext())
        binding.btnSync.setOnClickListener { view -> this.onSaveClick(view) }

        if (getPurchaseManager(requireContext()).isPurchased()) {
            binding.buyLayout.visibility = GONE
        } else {
            // Set up a click listener for the "Buy" option button
            val inApp = getPurchaseManager(requireContext())
            // Remove the button, the layout remains if has already been shown
            binding.btnBuyOption.visibility = INVISIBLE
            // Task to get product price from in-app purchase provider
            scope.launch {
                // The price callback may arrive after the view is gone, so it returns early when
                // context is null.
                inApp.getPrice { price ->
                    val ctx = context ?: return@getPrice
                    // A null price disables the button with the cantBuy text and sets no click
                    // listener.
                    if (price == null) {
                        binding.btnBuyOption.isEnabled = false
                        binding.btnBuyOption.text = ctx.resources.getString(R.string.cantBuy)
                    } else {
                        binding.btnBuyOption.isEnabled = true
                        binding.btnBuyOption.text = String.format(
                            Locale.getDefault(),
                            ctx.resources.getString(R.string.buyUnlimitedFormat),
                            price
                        )
                        binding.btnBuyOption.setOnClickListener {
                            onBuyButtonClick(this@SummaryFragment, inApp, it)
                        }
                    }
                    // Add the button again, the layout is available
                    // and every UI remains operative while we perform the task
                    binding.btnBuyOption.visibility = VISIBLE
                }
            }
        }

        // Observe model stuff
        model.syncStateLive.observe(viewLifecycleOwner, modelStateObserver)
        model.refreshTriggerLive.observe(viewLifecycleOwner, countsObserver)
        model.progressCountsLive.observe(viewLifecycleOwner, progressObserver)
        model.countsUpdateLive.observe(viewLifecycleOwner, resultObserver)

        // Finalize UI
        updateCounts()
        // Runs last, so its quota check decides the sync button's initial state for unpaid users.
        updateRemainingLabel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the fragment host adds the returned root.
        binding = FragmentMainSummaryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The progress dialog belongs to this view's window; while a sync runs, state 4 shows a
        // new one on the next view.
        progressDialog?.dismiss()
        // Cleared so showProgress will build a new dialog instead of returning early.
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * Purchased users return at once, so the remains and noRemains views keep their layout
     * visibility.
     */
    private fun updateRemainingLabel() {

        // Let's see if we need to show the remaining quota
        val inApp = getPurchaseManager(requireContext())
        if (inApp.isPurchased()) {
            return
        }

        val remains = QuotaStore.of(requireContext()).remaining()
        // A quota of 0 hides the count and disables sync; a quota of 5 shows the plural text for 5
        // and enables it.
        if (remains == 0) {
            binding.remains.visibility = GONE
            binding.noRemains.visibility = VISIBLE
            binding.btnSync.isEnabled = false
        } else {
            binding.remains.visibility = VISIBLE
            val remLabel = resources.getQuantityString(R.plurals.mediaRemainsFormat, remains, remains)
            binding.remains.text = remLabel
            binding.noRemains.visibility = GONE
            binding.btnSync.isEnabled = true
        }

    }

    /**
     * The result callback gets a Boolean; on false nothing changes.
     */
    private fun onBuyButtonClick(f: SummaryFragment, inApp: InAppManager, v: View) {
        f.scope.launch {
            inApp.buyOption {
                if (it) {
                    // Purchase was successful
                    // Disable the view controller visible for non-paid version
                    f.binding.buyLayout.visibility = GONE
                    // Enable sync button
                    f.binding.btnSync.isEnabled = true
                    // Just inform the user
                    val ctx = f.requireContext()
                    val dialog = MaterialDialog(ctx, DialogStyle.Success, true, true, false)
                            .title(R.string.thanksTitle)
                            .message(R.string.thanksMsg)
                    dialog.withOkButton(R.string.ok).show()
                }
            }
        }
    }

    private fun onSaveClick(v: View) {
        // Clicks are ignored while the model is busy, so a sync cannot start twice.
        if (model.isBusy) {
            return
        }
        // Collected once so every branch below syncs the same list.
        val media = model.collectMedia()
        val ctx2 = requireContext()
        val lms = LastModifiedStore.of(ctx2)
        // The SD card check runs only when the app is ready, not expired, and licensed or in
        // trial; otherwise the list is synced at once.
        val ready = AppApplication.isReady() && !AppApplication.isExpired()
        if (ready && (lms.isLicensed() || lms.isTrial())) {
            checkSdCardHint(media)
        } else {
            saveMedia(media)
        }
    }

    private fun onMediaPicked(uri: Uri?) {
        if (uri != null) {
            val ctx = requireContext()
            val rootManager = rootManagerOf(ctx)
            // User has chosen a folder
            rootManager.hasTreePermission(uri)
        }

        // The list is cleared even when the picker returned null, and the pending media are still
        // synced.
        val list = pendingMedia
        pendingMedia = mutableListOf()
        if (list.isNotEmpty()) {
            saveMedia(list)
        }
    }

    private fun refreshStats() {
        if (!attached) return
        // Dismiss progress wheel
        progressDialog?.dismiss()
        progressDialog = null
        updateRemainingLabel()
        // countFormat groups thousands, so 12345 shows as 12,345 with an English default locale.
        binding.totalMedia.text = countFormat.format(model.totalCount)
        binding.outOfSyncMedia.text = countFormat.format(model.failedCount)
        binding.unknownMedia.text = countFormat.format(model.unknownCount)
        binding.syncedMedia.text = countFormat.format(model.syncedCount)
        val inApp = getPurchaseManager(requireContext())
        // Purchased users can always sync; others only while the remaining quota is above 0.
        binding.btnSync.isEnabled =
            if (inApp.isPurchased()) {
                true
            } else {
                val remains = QuotaStore.of(requireContext()).remaining()
                remains > 0
            }
    }

    private fun updateCounts() {
        val selectedCount = model.selectedCount
        val queueCount = model.pendingCount
        // The total is selected out-of-sync media plus queued items, for example 3 + 5 shows 8.
        binding.totalSelMedia.text = countFormat.format(selectedCount + queueCount)
        binding.outOfSyncSelMedia.text = countFormat.format(selectedCount)
        binding.unknownSelMedia.text = countFormat.format(queueCount)
    }

    private fun showProgress() {
        if (progressDialog != null) {
            return
        }
        val ctx = context ?: return
        // Starts with a maximum of 1 until the progress observer sends real values.
        val dialog = MaterialDialog(ctx, DialogStyle.Progress, false, false, false)
                .message(R.string.waitSyncing)
                .cancelable(false)
                .progressMax(1)
                .negativeButton(R.string.stop) {
                    // The dialog cannot be cancelled, so this Stop button is the only way to ask
                    // the model to end the sync.
                    model.requestStop()
                    false
                }
        progressDialog = dialog
        dialog.show()
    }

    private fun saveMedia(list: List<Media>) {
        model.syncMedia(list)
    }

    private fun checkSdCardHint(list: List<Media>) {
        val ctx = requireContext()
        val rm = rootManagerOf(ctx)
        // Only with more than one storage root, and then only the first card root is checked.
        if (rm.rootCount > 1) {
            // User have mounted two o more external storages
            // We just try to figure out if we have rights on them
            val sdRoot = rm.cardRoots[0]
            var hasAccess = true
            for (media in list) {
                // A plain substring match on the path; the loop stops at the first media the root
                // manager cannot access.
                if (media.path.contains(sdRoot)) {
                    // try to create access
                    hasAccess = rm.canAccess(media.path)
                    if (!hasAccess) {
                        break
                    }
                }
            }

            if (!hasAccess) {
                val act = requireActivity() as AppCompatActivity
                // Button 1 stores the list and opens the picker at the card root, button 2 syncs
                // anyway, and any other value throws.
                ConfirmDialog.INSTANCE.showConfirm(act, R.string.sdCardHint) { whichBtn ->
                    when (whichBtn) {
                        1 -> {
                            pendingMedia = list
                            mediaPicker.launch(Uri.fromFile(File(sdRoot)))
                        }
                        2 -> {
                            saveMedia(list)
                        }
                        else -> {
                            throw IllegalArgumentException("Bad button: $whichBtn")
                        }
                    }
                }
                // Returns so that no sync starts now; it starts later from the dialog or the
                // picker result.
                return
            }

        }

        // No SD card or access, just save
        saveMedia(list)
    }

    companion object {
        /**
         * Shared by every instance; the pattern shows no fraction digits and prints zero as 0.
         */
        private val countFormat = DecimalFormat("#,##0")
        fun create(): SummaryFragment {
            return SummaryFragment()
        }
    }
}
