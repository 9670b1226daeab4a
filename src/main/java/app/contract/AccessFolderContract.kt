package app.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.storage.DocumentUris

/**
 * The system folder picker, opened at a folder given as a file uri; it gives the picked tree's
 * uri, or null.
 */
class AccessFolderContract : ActivityResultContracts.OpenDocumentTree() {
    override fun createIntent(context: Context, input: Uri?): Intent {
        val start = input?.path?.let { DocumentUris.uriForPath(context, it) } ?: input
        return super.createIntent(context, start)
    }
}
