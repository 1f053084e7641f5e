// Stand-in for the payment SDK: the outcome of a purchase.
package c.mpayments.android;

public class PurchaseResponse
{
	/**
	 * Unset here; getters give null or zero, unlike the SDK's.
	 */
	String apiKey;
	String clientId;
	double price;
	String currency;
	String errorMessage;
	int interval;
	int itemAmount;
	String itemName;
	String transactionId;

	public String getApiKey() { return apiKey; }
	public String getClientId() { return clientId; }
	public double getPrice() { return price; }
	public String getCurrency() { return currency; }
	public String getErrorMessage() { return errorMessage; }
	public int getInterval() { return interval; }
	public int getItemAmount() { return itemAmount; }
	public String getItemName() { return itemName; }
	public String getTransactionId() { return transactionId; }
}
