package com.peldera.pvleadmanagement.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.peldera.pvleadmanagement.R

/**
 * The floating view shown over the app's screens while the app is used: the base activities start it
 * on resume (only with the overlay permission) and stop it on pause, and the forms hide it while the
 * keyboard is open. A small bubble at the right edge, two thirds down the screen, clear of the
 * toolbar's buttons and the bottom bars and buttons, that brings the app to the front when tapped.
 */
class FloatingViewService : Service() {

    private var floatingView: ImageView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP or Gravity.END
        params.y = resources.displayMetrics.heightPixels * 2 / 3
        val view = ImageView(this)
        view.setImageResource(R.drawable.ic_notification)
        view.setOnClickListener {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(it)
            }
        }
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(view, params)
        floatingView = view
    }

    override fun onDestroy() {
        super.onDestroy()
        floatingView?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        floatingView = null
    }
}
