// Stand-in for the payment SDK, a billing service: it opens the payment screen, and no payment is made.
package c.mpayments.android;

import android.app.Activity;
import android.content.Intent;

public class PurchaseManager
{
	private static PurchaseListener listener;
	private static boolean pendingTransactionHandlingEnabled;

	public static void attachPurchaseListener(PurchaseListener purchaseListener)
	{
		listener = purchaseListener;
	}

	public static void setPendingTransactionHandlingEnabled(boolean enabled)
	{
		pendingTransactionHandlingEnabled = enabled;
	}

	public static void startPurchase(PurchaseRequest request, Activity activity)
	{
		Intent intent = new Intent("c.mpayments.android.PURCHASE")
				.putExtra("apiKey", request.apiKey)
				.putExtra("packageIndex", request.packageIndex)
				.putExtra("languageCode", request.languageCode)
				.putExtra("info", request.info)
				.putExtra("clientId", request.clientId)
				.putExtra("testModeEnabled", request.testModeEnabled)
				.putExtra("offlineModeEnabled", request.offlineModeEnabled)
				.putExtra("pendingTransactionHandlingEnabled", pendingTransactionHandlingEnabled);
		activity.startActivityForResult(intent, 1234);
		PurchaseResponse response = new PurchaseResponse();
		response.apiKey = request.apiKey;
		response.clientId = request.clientId;
		response.errorMessage = "Item not paid";
		// Unlike a real billing service, this stub reports every purchase as failed, synchronously
		// inside startPurchase, right after opening the screen.
		listener.onPurchaseFailed(response);
	}
}
