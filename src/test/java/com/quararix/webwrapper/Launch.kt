/*
 * Starts the launcher activity through Robolectric, the way the launcher would, and prints three
 * values without asserting anything: the started class, the URL its web view last loaded, and the
 * decor view's system UI flags in hex.
 */
package com.quararix.webwrapper

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher would, under Robolectric: `mvn -q test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The `!!` fails the run if the manifest declares no launcher activity for this package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("started: ${activity.javaClass.name}")
        println("loaded: ${shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl}")
        println("system UI flags: 0x%x".format(activity.window.decorView.systemUiVisibility))
    }
}
