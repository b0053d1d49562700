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
 * The floating view the base activities show over other apps while the app is in the background
 * (they start it only with the overlay permission and stop it when a screen comes back): a small
 * bubble that brings the app back to the front when tapped.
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
        params.gravity = Gravity.TOP or Gravity.START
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
