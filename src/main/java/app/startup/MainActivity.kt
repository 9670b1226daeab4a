package app.startup

import android.os.Bundle
import app.media.MediaModelKt.mediaModelOf

/**
 * The launcher activity: the start-up gate, then the tabs and the media scan.
 */
class MainActivity : MainCheckingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
    }

    override fun onChecksPassed() = mediaModelOf(this).scanAll()
}
