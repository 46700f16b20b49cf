/*
 * Follows the reminder in one test, with each step taken from what the step before saved. The
 * alarm's PendingIntent gives the broadcast intent, and that intent is handed to AlarmReceiver.
 * The posted notification's contentIntent then gives the launch intent. A change in any target
 * class or extra along this chain fails the test.
 */
package com.welrinex.funaddictingbestgames.yummyburgerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** The reminder: leaving sets the alarm, the alarm posts it, opening from it clears it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	@Test
	public void leavingSetsReminderThatOpensAndClearsItself() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GameHarness game = GameHarness.start();
		long left = System.currentTimeMillis();
		// The game surface is released first; pause then stop reaches onStop, which schedules the
		// alarm.
		game.stop();
		game.controller.pause().stop();

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// left is read before stopping, so the measured delay runs slightly short; one second
		// either way allows for this.
		long due = alarm.getTriggerAtMs() - left;
		assertTrue(due >= YummyConsts.NOTIFICATION_WAIT_SEC - 1000
				&& due <= YummyConsts.NOTIFICATION_WAIT_SEC + 1000);
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

		// onReceive is called directly, as the alarm would call it.
		new AlarmReceiver().onReceive(app, fired);
		ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		Notification reminder = notifications.getNotification(NotificationAction.NOTIFICATION_ID);
		assertEquals(YummyConsts.NOTIFICATION_MSG, shadowOf(reminder).getContentText());

		Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
		assertEquals(YummyBurgerActivity.class.getName(), open.getComponent().getClassName());
		// The launch carries the cancel extra that onCreate looks for, which must leave the
		// notification manager empty.
		GameHarness.start(open).stop();
		assertEquals(0, notifications.size());
	}
}
