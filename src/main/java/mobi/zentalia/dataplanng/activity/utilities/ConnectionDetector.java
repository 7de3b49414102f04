package mobi.zentalia.dataplanng.activity.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

	public static boolean isConnectingToInternet(Context context){
		boolean status= false;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			// True for any active network, even one that is still connecting or has no internet
			// access.
			status = activeNetwork != null;
		return status;
	}


}
