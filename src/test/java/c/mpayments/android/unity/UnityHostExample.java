/*
 * Walks one payment end to end and prints what the activity stored: startPayment with every
 * parameter, the stub's immediate failure, then a cancelled result from the payment screen, which
 * signals the game through the logged Unity message.
 */
package c.mpayments.android.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game script's part against the activity as Android starts it.
 * Run with mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run()
	{
		// Sends Robolectric's log, including the stub's Unity message, to standard output.
		ShadowLog.stream = System.out;
		CentiliPaymentManager activity = Robolectric.buildActivity(CentiliPaymentManager.class).setup().get();
		activity.startPayment("pppppppp", "example-api-key", 2, "en", "Gold coins", "player-42", true, false, true);
		Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(payment, Activity.RESULT_CANCELED, new Intent());
		// The stub's response carries only apiKey, clientId and errorMessage.
		System.out.println("apiKey=" + activity.responseApiKey + " clientId=" + activity.responseClientId
				+ " price=" + activity.responsePrice + " currency=" + activity.responseCurrency
				+ " errorMessage=" + activity.responseErrorMessage + " interval=" + activity.responseInterval
				+ " itemAmount=" + activity.responseItemAmount + " itemName=" + activity.responseItemName
				+ " transactionId=" + activity.responseTransactionId);
	}
}
