/*
 * Drives CentiliPaymentManager under Robolectric against the stub billing service, checking the
 * extras sent to the payment screen and the response fields the activity keeps. The first argument
 * of startPayment is an eight-character mask: as these tests show, 'p' passes the argument in the
 * same place and '-' leaves it out, and a missing API key starts nothing.
 */
package c.mpayments.android.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CentiliPaymentManagerTest
{
	/**
	 * JUnit makes a new test instance for each method, so each test gets its own activity, already
	 * created and resumed by setup().
	 */
	private final CentiliPaymentManager activity = Robolectric.buildActivity(CentiliPaymentManager.class).setup().get();

	/**
	 * Returns the activity started for a result, or null when startPayment started none.
	 */
	private IntentForResult pay(String mask)
	{
		activity.startPayment(mask, "key", 3, "fr", "coins", "client", true, true, true);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void payWithEveryParameterOpensThePaymentScreenAndStoresTheUnpaidResponse()
	{
		IntentForResult started = pay("pppppppp");
		// 1234 is the request code the stub PurchaseManager uses.
		assertEquals(1234, started.requestCode);
		Bundle extras = started.intent.getExtras();
		assertEquals("key", extras.getString("apiKey"));
		assertEquals(3, extras.getInt("packageIndex"));
		assertEquals("fr", extras.getString("languageCode"));
		assertEquals("coins", extras.getString("info"));
		assertEquals("client", extras.getString("clientId"));
		assertTrue(extras.getBoolean("testModeEnabled"));
		assertTrue(extras.getBoolean("offlineModeEnabled"));
		assertTrue(extras.getBoolean("pendingTransactionHandlingEnabled"));
		// These come from the failure the stub reports at once; it never sets a transaction id.
		assertEquals("key", activity.responseApiKey);
		assertEquals("client", activity.responseClientId);
		assertEquals("Item not paid", activity.responseErrorMessage);
		assertNull(activity.responseTransactionId);
	}

	@Test
	public void payWithParametersLeftOutPassesOnlyTheMarkedOnes()
	{
		Bundle extras = pay("pp------").intent.getExtras();
		assertEquals(3, extras.getInt("packageIndex"));
		// The stub puts every extra, so a left-out parameter shows as null or false.
		assertNull(extras.getString("languageCode"));
		assertNull(extras.getString("info"));
		assertFalse(extras.getBoolean("testModeEnabled"));
		assertFalse(extras.getBoolean("offlineModeEnabled"));
		assertNull(activity.responseClientId);
	}

	@Test
	public void payWithoutTheApiKeyStartsNothing()
	{
		assertNull(pay("-ppppppp"));
		assertNull(activity.responseApiKey);
		assertNull(activity.responseErrorMessage);
	}

	@Test
	public void onlyThePaymentScreensResultSignalsTheGame()
	{
		shadowOf(activity).receiveResult(pay("pppppppp").intent, Activity.RESULT_CANCELED, new Intent());
		assertEquals("Centili Instance.SignalResponseReady()", ShadowLog.getLogsForTag("Unity").get(0).msg);
		ShadowLog.clear();
		// Request code 1 is not the screen's 1234, so nothing is logged.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}
}
