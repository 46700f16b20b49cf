/*
 * Posts the app's reminder notification, with the fixed message from YummyConsts, each time this
 * receiver gets a broadcast. Repeated posts reuse NOTIFICATION_ID, so they replace a single entry.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("yummy","AlarmReceiver onReceive in");

		NotificationAction notificationAction = new NotificationAction(context);
		notificationAction.showNotification(YummyConsts.NOTIFICATION_MSG,NotificationAction.NOTIFICATION_ID);
	}
}
