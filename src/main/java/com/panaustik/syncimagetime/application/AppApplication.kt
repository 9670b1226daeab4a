package com.panaustik.syncimagetime.application

import android.app.Application
import android.os.Build
import java.util.concurrent.TimeUnit

class AppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        installTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime
        ready = true
    }

    companion object {
        private val EVALUATION_PERIOD = TimeUnit.DAYS.toMillis(30)
        @Volatile
        private var ready = false
        private var installTime = 0L

        fun isOreoOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        fun isAndroidQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun isAndroid11OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * Runtime storage permission without scoped storage: Android 6 to 10.
         */
        fun isLegacyStorage() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAndroid11OrLater()

        /**
         * File times can be set through java.nio from Android 8; the start-up probe then checks
         * that the phone keeps them.
         */
        fun supportsLastModified() = isOreoOrLater()

        /**
         * True once the application has started.
         */
        fun isReady() = ready

        /**
         * The evaluation period, counted from the first install, is over.
         */
        fun isExpired() = System.currentTimeMillis() - installTime > EVALUATION_PERIOD
    }
}
