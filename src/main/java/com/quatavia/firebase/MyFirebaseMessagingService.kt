/*
 * Receives Firebase Cloud Messaging pushes and turns the notification part into a system
 * notification. The data part decides where a tap on it leads. onMessageReceived drops messages
 * that have no notification payload. sendNotification then reads the data map's "type" entry and
 * attaches either educate page info or a gallery image id to an intent for ActivityQuataVia. The
 * companion's Bundle helpers read the same keys back as strings from a Bundle, so the matching
 * screen can be picked from intent extras, using the same rules for building educate page info.
 */
package com.quatavia.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quatavia.R
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.models.EducatePageType
import com.quatavia.models.ServiceSchemeId

class MyFirebaseMessagingService : FirebaseMessagingService() {

	companion object {
		private val LOG_TAG = MyFirebaseMessagingService::class.java.simpleName

		const val TYPE_SCHEME_ID = "scheme_id"
		const val TYPE_SERVICE_ID = "service_id"

		const val TYPE_GALLERY = "gallery"
		const val KEY_GALLERY_IMG_ID = "ig_image_id"

		const val KEY_TYPE = "type"
		const val TYPE_EDU_COP = "edu_cop"
		const val TYPE_EDU_OBSERVATION = "edu_observation"
		const val TYPE_EDU_PP = "edu_pp"

		const val KEY_ID = "id"
		const val TYPE_HH_CHILD_ID = "hh_child_id"

		/**
		 * Returns the image id only when "type" equals "gallery"; a null bundle, another type or a
		 * missing id gives null.
		 */
		fun checkIfGalleryBundle(bundle: Bundle?): String? {
			if(bundle == null)
				return null

			return if(bundle.containsKey(KEY_TYPE) && bundle.getString(KEY_TYPE) == TYPE_GALLERY)
				bundle.getString(KEY_GALLERY_IMG_ID)
			else
				null
		}

		fun checkIfEducatePageBundle(bundle: Bundle?): EducateOpenPageInfo? {
			if (bundle == null)
				return null

			// A missing "type" becomes an empty string, which matches no branch and yields null,
			// as does any unknown type.
			return when (bundle.getString(KEY_TYPE) ?: "") {
				TYPE_EDU_COP -> buildEducatePageInfo(
					type = EducatePageType.COP,
					bundle = bundle
				)

				TYPE_EDU_OBSERVATION -> buildEducatePageInfo(
					type = EducatePageType.OBSERVATION,
					bundle = bundle
				)

				TYPE_EDU_PP -> buildEducatePageInfo(
					type = EducatePageType.PP,
					bundle = bundle
				)

				else -> null
			}
		}

		/**
		 * Both overloads apply the same rule: "id" and "hh_child_id" must parse as Long or the
		 * result is null, while scheme and service ids may be absent and stay null. Example: id
		 * "12", hh_child_id "7" and no scheme or service id give id 12, child_id 7 and
		 * ServiceSchemeId(null, null, 0L).
		 */
		private fun buildEducatePageInfo(type: EducatePageType, data: Map<String, String>): EducateOpenPageInfo? {
			val id = data[KEY_ID]?.toLongOrNull() ?: return null
			val schemeId = data[TYPE_SCHEME_ID]?.toLongOrNull()
			val serviceId = data[TYPE_SERVICE_ID]?.toLongOrNull()
			val hhChildId = data[TYPE_HH_CHILD_ID]?.toLongOrNull() ?: return null

			return EducateOpenPageInfo(
				type = type.type,
				id = id,
				child_id = hhChildId,
				serviceSchemeId = ServiceSchemeId(serviceId, schemeId, 0L)
			)
		}

		private fun buildEducatePageInfo(type: EducatePageType, bundle: Bundle): EducateOpenPageInfo? {
			val id = bundle.getString(KEY_ID)?.toLongOrNull() ?: return null
			val schemeId = bundle.getString(TYPE_SCHEME_ID)?.toLongOrNull()
			val serviceId = bundle.getString(TYPE_SERVICE_ID)?.toLongOrNull()
			val hhChildId = bundle.getString(TYPE_HH_CHILD_ID)?.toLongOrNull() ?: return null

			return EducateOpenPageInfo(
				type = type.type,
				id = id,
				child_id = hhChildId,
				serviceSchemeId = ServiceSchemeId(serviceId, schemeId, 0L)
			)
		}

	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		// Only messages with a notification payload are shown
		val notification = remoteMessage.notification ?: return

		super.onMessageReceived(remoteMessage)
		sendNotification(notification, remoteMessage)
	}

	/**
	 * Create and show a simple notification containing the received FCM message.
	 *
	 * @param notification FCM message body received.
	 */
	private fun sendNotification(notification: RemoteMessage.Notification, remoteMessage: RemoteMessage) {
		val i = Intent(this, ActivityQuataVia::class.java)

		// An empty data map or a missing "type" falls back to an empty string, so no branch runs
		// and the intent carries no extra. For educate types the value put may be null when the
		// ids are missing or not numeric.
		when (remoteMessage.data.takeIf(MutableMap<String, String>::isNotEmpty)?.let { remoteMessage.data[KEY_TYPE] } ?: "") {
			TYPE_EDU_COP -> {
				i.putExtra("EducatePageInfo", buildEducatePageInfo(EducatePageType.COP, remoteMessage.data))
			}
			TYPE_EDU_OBSERVATION -> {
				i.putExtra(
					"EducatePageInfo",
					buildEducatePageInfo(EducatePageType.OBSERVATION, remoteMessage.data)
				)
			}
			TYPE_EDU_PP -> {
				i.putExtra(
					"EducatePageInfo",
					buildEducatePageInfo(EducatePageType.PP, remoteMessage.data)
				)
			}
			TYPE_GALLERY -> {
				remoteMessage.data[KEY_GALLERY_IMG_ID]?.let { id ->
					ActivityQuataVia.fillGalleryIntent(i, id)
				}
			}
		}

		// CLEAR_TOP with SINGLE_TOP reuses a running ActivityQuataVia instead of stacking a new
		// one, and NEW_TASK lets the activity start from this service's non-activity context.
		i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
		// Request code 0 with FLAG_UPDATE_CURRENT makes each new notification replace the extras
		// of the earlier pending intent. Android 12 and later require every PendingIntent to state
		// its mutability, and this one is immutable.
		val pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

		val channelId = getString(R.string.default_notification_channel_id)
		val channelName = getString(R.string.default_notification_channel_name)

		val notificationBuilder = NotificationCompat.Builder(this, channelId)
			.setSmallIcon(R.drawable.ic_hh_notification)
			.setColor(ContextCompat.getColor(this, R.color.colorPrimaryHH))
			.setContentTitle(notification.title.orEmpty())
			.setContentText(notification.body.orEmpty())
			.setAutoCancel(true)
			.setContentIntent(pendingIntent)

		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

		// Since android Oreo notification channel is needed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel whose id already exists does not reset the user's settings for
			// that channel.
			val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
			notificationManager?.createNotificationChannel(channel)
		}

		// The fixed id 0 means each new notification replaces the one shown before.
		notificationManager?.notify(0, notificationBuilder.build())
	}
}
