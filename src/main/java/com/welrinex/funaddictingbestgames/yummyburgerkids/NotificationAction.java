/*
 * Posts and removes the app's status-bar notification through NotificationManager. Tapping the
 * notification opens YummyBurgerActivity with the given cancel id as an extra.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationAction {
	public static final int NOTIFICATION_ID = 1;
	
	private Context mContext = null;

	public NotificationAction(Context context) {
		mContext = context;
	}

	public void showNotification(String msg, int cancelId) {
		Notification n = new Notification();
		NotificationManager mManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		// The notification's number field is set to NOTIFICATION_ID, which is 1.
		n.number = NOTIFICATION_ID;
		n.when = System.currentTimeMillis();
		n.icon = R.drawable.icon;

		Intent i = new Intent(mContext, YummyBurgerActivity.class);
		i.putExtra(YummyConsts.NOTIFICATION_CANCEL_ID, cancelId);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent but replaces
		// its extras, so the latest cancel id is delivered.
		PendingIntent pend = PendingIntent.getActivity(
			mContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		n.setLatestEventInfo(mContext, YummyConsts.NOTIFICATION_TITLE, msg, pend);

		// The notification is posted under NOTIFICATION_ID whatever cancelId is, so
		// cancelNotification removes it only when given that same id.
		mManager.notify(NOTIFICATION_ID, n);
	}

	public void cancelNotification(int cancelId) {
		NotificationManager mManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		mManager.cancel(cancelId);
	}

	public void cancelAllNotification() {
		NotificationManager mManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		mManager.cancelAll();
	}
}
