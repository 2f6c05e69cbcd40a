/*
 * Shows one full-screen WebView that loads a fixed address with JavaScript and DOM storage
 * enabled, and keeps the system bars hidden. onCreate sets up the view and registers two listeners
 * on the decor view. Each listener calls hidePanel after a three-second delay, one when the bars
 * reappear and the other when the soft keyboard closes. The keyboardVisible flag is written by the
 * insets listener and read by the visibility listener, so the bars are not re-hidden while the
 * keyboard is up.
 */
package com.quararix.webwrapper

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class MainActivity : AppCompatActivity() {
    var keyboardVisible = false
    lateinit var myWebView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val webView: WebView = findViewById(R.id.webview)
        myWebView = webView
        // A default WebViewClient keeps link navigation inside this WebView rather than opening an
        // external browser.
        webView.webViewClient = WebViewClient()

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            builtInZoomControls = true
        }

        webView.loadUrl("https://app.example/")
        hidePanel()

        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            val visible = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
            // Re-hides only when neither the FULLSCREEN nor the LOW_PROFILE flag is still set and
            // the keyboard is closed.
            if (visible && (visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0 && !keyboardVisible) {
                Handler(Looper.getMainLooper()).postDelayed({
                    hidePanel()
                }, 3000)
            }
        }

        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            val imeVisible: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.isVisible(WindowInsets.Type.ime())
            } else {
                // Before API 30 the keyboard is inferred from the visible frame: with a 2000 px
                // root and a frame bottom of 1200, 800 > 300, so it counts as visible.
                val r = Rect()
                window.decorView.getWindowVisibleDisplayFrame(r)
                val screenHeight = window.decorView.rootView.height
                val keypadHeight = screenHeight - r.bottom
                keypadHeight > screenHeight * 0.15
            }

            keyboardVisible = imeVisible
            if (!imeVisible) {
                Handler(Looper.getMainLooper()).postDelayed({ hidePanel() }, 3000)
            }
            // Hands the insets to the view's default handling so they are still applied.
            v.onApplyWindowInsets(insets)
        }

        actionBar?.hide()
    }

    fun hidePanel() {
        // Assigning this value replaces every other system UI flag on the decor view.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    }
}
