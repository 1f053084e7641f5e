package c.mpayments.android.unity;

import android.content.Intent;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseManager;
import c.mpayments.android.PurchaseRequest;
import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.util.Logger;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class CentiliPaymentManager extends UnityPlayerNativeActivity
{
	/**
	 * Request code for activity result
	 */
	private final int requestCodeForPayment = 1234;

	
	/**
	 * Name of Unity GameObject in the scene. This method assumes that 
	 * the singleton game object is attached to a script which has a function 
	 * which is the callback function for onActivityResult(int requestCode, int resultCode, Intent data).
	 */
	private final String SINGLETON_GAME_OBJECT_NAME = "Centili Instance";
	
	/**
	 * Name of the callback function for a cancelled payment.
	 */
	private final String SIGNAL_PAYMENT_CANCELED = "SignalPaymentCanceled";

	/**
	 * Name of the callback function for a successful payment.
	 */
	private final String SIGNAL_PAYMENT_SUCCESSFUL = "SignalPaymentSuccessful";

	/**
	 * Name of the callback function for a pending payment.
	 */
	private final String SIGNAL_PAYMENT_PENDING = "SignalPaymentPending";

	/**
	 * Name of the callback function for a failed payment.
	 */
	private final String SIGNAL_PAYMENT_FAILED = "SignalPaymentFailed";
	
    
	/**
	 * Initiates mPayment purchase request.
	 * Each character of <code>presenceMask</code> marks with 'p' whether the matching parameter is present.
	 * Nothing is started if the api key is not present.
	 */
	public void startPayment(String presenceMask,
			String pApiKey,
			int pPackageIndex,
			String pLanguageCode,
			String pInfo,
			String pClientId,
			boolean pIsTestModeEnabled,
			boolean pIsOfflineModeEnabled,
			boolean pShouldHandlePendingTransactions
	) {
		
		Logger.d("startPayment Entered");
		PurchaseRequest request = null;
		
		
		// The mask needs at least 8 characters once its first one is 'p', because positions 1 to 7
		// are then all read. A null or empty mask throws. Any character other than 'p' marks that
		// parameter absent. For example, "pp------" uses only the api key and package index.
		if (presenceMask.charAt(0) == 'p')
		{
			Logger.d("startPayment : apiKey present");
			request = new PurchaseRequest(pApiKey);
		
			// Parameters left absent are never set, so the request keeps whatever values
			// PurchaseRequest gives them by default.
			if (presenceMask.charAt(1) == 'p')
			{
			   request.setPackageIndex(pPackageIndex);
			}
			
			if (presenceMask.charAt(2) == 'p')
			{
			   request.setLanguageCode(pLanguageCode);
			}
			
			if (presenceMask.charAt(3) == 'p')
			{
			   request.setInfo(pInfo);
			}
			
			
			if (presenceMask.charAt(4) == 'p')
			{
			   request.setClientId(pClientId);
			}
			
			if (presenceMask.charAt(5) == 'p')
			{
			   request.setTestModeEnabled(pIsTestModeEnabled);
			}
			
			if (presenceMask.charAt(6) == 'p')
			{
			   request.setOfflineModeEnabled(pIsOfflineModeEnabled);
			}
			
			if (presenceMask.charAt(7) == 'p')
			{
			   // This flag is set on PurchaseManager itself rather than on this request.
			   PurchaseManager.setPendingTransactionHandlingEnabled(pShouldHandlePendingTransactions);
			}
			
			Logger.setDebugModeEnabled(true);
			
	        // Every outcome stores the response so Unity can read it later
	        PurchaseManager.attachPurchaseListener(new PurchaseListener() {
	            // All four outcomes go through the same path, so the stored fields do not record
	            // which outcome occurred.
	            @Override
	            public void onPurchaseSuccess(PurchaseResponse purchaseResponse) {
	            	updateFields(purchaseResponse);
	            }
	
	            @Override
	            public void onPurchasePending(PurchaseResponse purchaseResponse) {
	            	updateFields(purchaseResponse);
	            }
	
	            @Override
	            public void onPurchaseFailed(PurchaseResponse purchaseResponse) {
	            	updateFields(purchaseResponse);
	            }
	
	            @Override
	            public void onPurchaseCanceled(PurchaseResponse purchaseResponse) {
	            	updateFields(purchaseResponse);
	            }
	        });
	        
	        Logger.d("startPayment : starting purchase");
	  		PurchaseManager.startPurchase(request, this);
		}
	}
	
    /**
     * Temporary storage for information received from library.
     * This function is just for convenience, to be easily used when the method for unity gets called
     * so that all the info is already present and available.
     * 
     * @param purchaseResponse
     */
	protected void updateFields(PurchaseResponse purchaseResponse) {
		// Each response overwrites every field, so Unity sees only the values from the most recent
		// response.
		responseApiKey = purchaseResponse.getApiKey();
		responseClientId = purchaseResponse.getClientId();
		responsePrice = purchaseResponse.getPrice();
		responseCurrency = purchaseResponse.getCurrency();
		responseErrorMessage = purchaseResponse.getErrorMessage();
		responseInterval = purchaseResponse.getInterval();
		responseItemAmount = purchaseResponse.getItemAmount();
		responseItemName = purchaseResponse.getItemName();
		responseTransactionId = purchaseResponse.getTransactionId();
		
	}

	/**
	 * These fields are public so the Unity side can read them after SignalResponseReady arrives.
	 */
	public String responseApiKey;
	public String responseClientId;
	public double responsePrice;
	public String responseCurrency;
	public String responseErrorMessage;
	public int responseInterval;
	public int responseItemAmount;
	public String responseItemName;
	public String responseTransactionId;

	/**
     * Called when the purchase activity returns. Tells the Unity game object that a response
     * is ready; the response information has already been stored by the purchase listener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results with any other request code are ignored, and the response fields are left
		// unchanged.
		if(requestCode == requestCodeForPayment)
		{
			data.getExtras();
			
			// call back to Unity
			UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME, "SignalResponseReady", "");
		}
	}
}
