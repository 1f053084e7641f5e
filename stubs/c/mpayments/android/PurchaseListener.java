// Stand-in for the payment SDK: the outcomes of a purchase.
package c.mpayments.android;

public interface PurchaseListener
{
	void onPurchaseSuccess(PurchaseResponse purchaseResponse);

	void onPurchasePending(PurchaseResponse purchaseResponse);

	void onPurchaseFailed(PurchaseResponse purchaseResponse);

	void onPurchaseCanceled(PurchaseResponse purchaseResponse);
}
