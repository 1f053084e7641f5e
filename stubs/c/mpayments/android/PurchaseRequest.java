// Stand-in for the payment SDK: what is to be bought.
package c.mpayments.android;

public class PurchaseRequest
{
	final String apiKey;
	int packageIndex;
	String languageCode;
	String info;
	String clientId;
	boolean testModeEnabled;
	boolean offlineModeEnabled;

	public PurchaseRequest(String apiKey)
	{
		this.apiKey = apiKey;
	}

	public void setPackageIndex(int packageIndex)
	{
		this.packageIndex = packageIndex;
	}

	public void setLanguageCode(String languageCode)
	{
		this.languageCode = languageCode;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	public void setClientId(String clientId)
	{
		this.clientId = clientId;
	}

	public void setTestModeEnabled(boolean testModeEnabled)
	{
		this.testModeEnabled = testModeEnabled;
	}

	public void setOfflineModeEnabled(boolean offlineModeEnabled)
	{
		this.offlineModeEnabled = offlineModeEnabled;
	}
}
