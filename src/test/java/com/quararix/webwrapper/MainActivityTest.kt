/*
 * Tests MainActivity under Robolectric: its page and web settings, starting full screen, and
 * hiding the bars again 3 s after they show unless the keyboard is up. Each test gets a fresh
 * activity from the field initialisers, and the main looper's shadow moves time forward so posted
 * re-hides run on cue.
 */
package com.quararix.webwrapper

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowInsets
import android.webkit.WebSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The flags expected whenever the bars are hidden; tests compare the whole visibility value
     * against this set.
     */
    private val hidden = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LOW_PROFILE
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val decor = activity.window.decorView
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun launchLoadsTheAppFullScreen() {
        val webView = activity.myWebView
        assertEquals("https://app.example/", shadowOf(webView).lastLoadedUrl)
        webView.settings.run {
            assertTrue(javaScriptEnabled && domStorageEnabled && builtInZoomControls)
            assertEquals(WebSettings.LOAD_DEFAULT, cacheMode)
        }
        assertNotNull(webView.webViewClient)
        assertEquals(hidden, decor.systemUiVisibility)
        assertEquals(Color.BLACK, activity.window.navigationBarColor)
    }

    @Test
    fun barsAreHiddenAgain3sAfterTheyShow() {
        looper.idleFor(Duration.ofSeconds(3)) // the re-hide that the start posts
        // Events that still carry a hiding flag, and the full show while the keyboard is up, must
        // all leave the queue empty, as the check below requires.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN)
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_LOW_PROFILE)
        activity.keyboardVisible = true
        decor.dispatchSystemUiVisibilityChanged(0)
        // Duration.ZERO means no task is scheduled, so no re-hide was posted.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
        activity.keyboardVisible = false
        val shownAt = SystemClock.uptimeMillis()
        decor.dispatchSystemUiVisibilityChanged(0)
        assertHiddenIn3s(shownAt)
    }

    @Test
    fun keyboardKeepsTheBarsUp() {
        looper.idleFor(Duration.ofSeconds(3))
        decor.dispatchApplyWindowInsets(insets(true))
        assertTrue(activity.keyboardVisible)
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
        // Taken before the keyboard closes, because the 3 s count should start from the close.
        val closedAt = SystemClock.uptimeMillis()
        decor.dispatchApplyWindowInsets(insets(false))
        assertFalse(activity.keyboardVisible)
        assertHiddenIn3s(closedAt)
    }

    private fun insets(ime: Boolean) = WindowInsets.Builder().setVisible(WindowInsets.Type.ime(), ime).build()

    /** Shows the bars, as the system does; Robolectric's insets for that post their own re-hide later. */
    private fun assertHiddenIn3s(shownAt: Long) {
        decor.systemUiVisibility = 0
        // Idles to 1 ms before the deadline. For example, if the bars showed at 1000 ms and it is
        // now 1005, this idles 1994 ms to reach 3999, where the bars must still be showing.
        looper.idleFor(Duration.ofMillis(shownAt + 2999 - SystemClock.uptimeMillis()))
        assertEquals(0, decor.systemUiVisibility)
        // The last millisecond reaches shownAt + 3000, when the posted re-hide must restore the
        // hidden flags.
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(hidden, decor.systemUiVisibility)
    }
}
