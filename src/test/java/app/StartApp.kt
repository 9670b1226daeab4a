package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.panaustik.syncimagetime.R
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the app on the photos and videos of the folder given by -Dmedia.dir, as the
 * phone would (see README). Left out of the normal test run by its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val source = File(checkNotNull(System.getProperty("media.dir")) { "give the folder with -Dmedia.dir=" })
        val dcim = TestApp.setUp()
        val media = source.listFiles { f -> f.extension.lowercase() in MEDIA }.orEmpty().sorted()
        for (file in media) {
            val copy = File(dcim, file.name)
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING)
            TestApp.scan(copy)
        }
        println("Copied ${media.size} media from $source to $dcim")
        val activity = TestApp.start()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val out = File("target/screenshots").apply { mkdirs() }
        for (page in 0 until tabs.tabCount) {
            val view = TestApp.page(activity, page)
            val root = activity.window.decorView
            println("== Page ${page + 1}: ${tabs.getTabAt(page)!!.text}")
            texts(view).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(out, "page-${page + 1}.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${png.absolutePath}")
        }
    }

    /** The texts a person sees in a view, in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        val MEDIA = setOf("jpg", "jpeg", "png", "webp", "heic", "gif", "mp4", "3gp", "mkv", "webm", "mov")
    }
}
