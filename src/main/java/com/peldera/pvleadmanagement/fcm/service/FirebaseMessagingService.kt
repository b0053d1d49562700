/*
 * Receives Firebase Cloud Messaging pushes and turns each into a system notification.
 * onMessageReceived reads the data payload's "message" entry and the notification body, parses
 * them as NotificationResponse JSON and hands the type and unique_id to showNotification.
 * showNotification broadcasts a local "Notification" intent, maps the type to a target activity,
 * wraps it in a PendingIntent and posts a notification on the default channel.
 * Registration-related types also write a flag into AppPrefs before the notification is posted.
 */
package com.peldera.pvleadmanagement.fcm.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.notification.NotificationResponse
import com.peldera.pvleadmanagement.showroomhostess.ui.notifications.SHNotificationActivity
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInHistoryActivity
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInRegistrationHistoryActivity
import com.peldera.pvleadmanagement.ui.digital_checkin.DigitalCheckInActivity
import com.peldera.pvleadmanagement.ui.loyalty.LoyaltyActivity
import com.peldera.pvleadmanagement.ui.notification.NotificationActivity
import com.peldera.pvleadmanagement.ui.splash.SplashActivity
import unnamed.AppConstants
import unnamed.AppLogger
import unnamed.AppPrefs
import unnamed.ChannelHelper
import unnamed.ContextColors
import unnamed.NotificationChannelFactory
import unnamed.NotificationType
import unnamed.AppDatabase

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * The data block and the notification block are independent ifs, so a message carrying both
     * can post two notifications.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage?.data != null) {
            try {
                // The "message" entry is expected to hold a JSON string with notification_type and
                // unique_id fields.
                val data = remoteMessage.data?.get("message")
                val jsonObject = Gson().fromJson(data, NotificationResponse::class.java)
                showNotification(jsonObject.notification_type, jsonObject.unique_id)
            } catch (e: Exception) {

            }
        }
        if (remoteMessage?.notification != null) {
            try {
                val data = remoteMessage.notification?.body
                AppLogger.instance.debug("notification res: "+data)
                try {
                    // The notification body is tried as the same JSON shape first; a plain-text
                    // body throws JsonSyntaxException and goes to the fallback below.
                    val jsonObject = Gson().fromJson(data, NotificationResponse::class.java)
                    showNotification(jsonObject.notification_type, jsonObject.unique_id)
                } catch (e: JsonSyntaxException) {
                    // Fallback uses the message type as the routing key and the raw body as the
                    // text, so unless the type matches a branch, the tap opens SplashActivity.
                    showNotification(remoteMessage.messageType, remoteMessage.notification?.body)
                }
            } catch (e: Exception) {

            }

        }

    }


    /**
     * uniqueId is not used for routing; it becomes the visible text of the notification.
     */
    fun showNotification(notificationType: String?, uniqueId: String?){
        AppLogger.instance.debug("notify type: "+ notificationType)
        // Sent before any routing so in-app listeners for "Notification" are told of every push,
        // whatever its type.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("Notification"))
        var intent: Intent? = null
        if (!notificationType.isNullOrEmpty() && notificationType == NotificationType.Todays_followUpActivity.name) {
            intent = Intent(this, ActivitiesActivity::class.java)
            intent!!.putExtra("NOTIFICATION_TYPE", notificationType)
        } else if (!notificationType.isNullOrEmpty() && notificationType == NotificationType.Missed_followUpActivity.name) {
            intent = Intent(this, ActivitiesActivity::class.java)
            intent!!.putExtra("NOTIFICATION_TYPE", notificationType)

        } else if (!notificationType.isNullOrEmpty() && notificationType == "Digital-CheckIn") {
            intent = Intent(this, CheckInHistoryActivity::class.java)
            intent!!.putExtra("NOTIFICATION_TYPE", notificationType)

        } else if (!notificationType.isNullOrEmpty() && notificationType == "registration_rejected") {
            // Marks "checkReg_status" as "yes" in AppPrefs; the rejected, approved and terminate
            // branches all do this before opening their screens.
            AppPrefs(this).put("checkReg_status", "yes")
            intent = Intent(this, CheckInRegistrationHistoryActivity::class.java)
            intent!!.putExtra("NOTIFICATION_TYPE", notificationType)
        }
        else if (!notificationType.isNullOrEmpty() && notificationType == "registration_approved") {
            AppPrefs(this).put("checkReg_status", "yes")
            intent = Intent(this, DigitalCheckInActivity::class.java)
            intent!!.putExtra("NOTIFICATION_TYPE", notificationType)
        }
        else if (!notificationType.isNullOrEmpty() && notificationType == NotificationType.Rewards_notification.name) {
            // Unlike the other branches, no NOTIFICATION_TYPE extra is attached here.
            intent = Intent(this, LoyaltyActivity::class.java)
        }
        else if (!notificationType.isNullOrEmpty() && notificationType == "registration_terminate") {
            AppPrefs(this).put("checkReg_status", "yes")
            intent = Intent(this, CheckinRegistrationActivity::class.java)
            intent!!.putExtra("NOTIFICATION_TYPE", notificationType)
        }
        else if (!notificationType.isNullOrEmpty() && notificationType == NotificationType.system_notification.name) {
            val employeeData = AppDatabase.getInstance().getEmployeeData()
            // postn_type_cd is compared as text, so missing employee data becomes "null" and
            // normally routes to NotificationActivity.
            if ("${employeeData?.postn_type_cd}" == AppConstants.shPostnType)
                intent = Intent(this, SHNotificationActivity::class.java)
                    .putExtra("NOTIFICATION_TYPE", notificationType)
            else
                intent = Intent(this, NotificationActivity::class.java)
                    .putExtra("NOTIFICATION_TYPE", notificationType)
        } else if (!notificationType.isNullOrEmpty() && notificationType == NotificationType.bussiness_notification.name) {
            val employeeData = AppDatabase.getInstance().getEmployeeData()
            if ("${employeeData?.postn_type_cd}" == AppConstants.shPostnType)
                intent = Intent(this, SHNotificationActivity::class.java)
                    .putExtra("NOTIFICATION_TYPE", notificationType)
            else
                intent = Intent(this, NotificationActivity::class.java)
                    .putExtra("NOTIFICATION_TYPE", notificationType)
        } else if (!notificationType.isNullOrEmpty() && notificationType == NotificationType.App_notification.name) {
            // Same role check as above, but without the NOTIFICATION_TYPE extra.
            val employeeData = AppDatabase.getInstance().getEmployeeData()
            if ("${employeeData?.postn_type_cd}" == AppConstants.shPostnType)
                intent = Intent(this, SHNotificationActivity::class.java)
            else
                intent = Intent(this, NotificationActivity::class.java)
        } else{
            // Any type that is null, empty or unrecognised opens the splash screen.
            intent = Intent(this, SplashActivity::class.java)
        }

        // CLEAR_TOP closes activities above the target if it is already in the task, so the tap
        // does not stack a second copy.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android 12+ requires an explicit mutability flag, hence FLAG_IMMUTABLE. The request code
        // is the current time truncated to Int, so notifications created at different moments get
        // distinct PendingIntents and FLAG_UPDATE_CURRENT does not overwrite one another's extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Before Android 12 the intent is one-shot and can be sent only once.
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // BigTextStyle lets a long uniqueId show in full when the notification is expanded, while
        // setContentText shows the collapsed line.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText(uniqueId)
            .setStyle(NotificationCompat.BigTextStyle().bigText(uniqueId))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setColor(ContextColors.getColor(this, (R.color.colorPrimDark)))

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.ensureSupported()
            val channel = NotificationChannelFactory.create(
                channelId,
                resources.getString(R.string.channel_human_readable),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Ids are drawn from 0 to 50 inclusive, 51 values; if two notifications draw the same id,
        // e.g. both 17, the later replaces the earlier.
        val notificationId = (0..50).random()
        AppLogger.instance.info("Notification Id is : ${notificationId}")
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

}
