/*
 * Reports whether the device currently has a connected network by asking ConnectivityManager for
 * its active network; having no active network counts as offline.
 */
package mobi.zentalia.dataplanng.activity.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

	public static boolean isConnectingToInternet(Context context){
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			// True only when the active network is connected.
			return activeNetwork != null && activeNetwork.isConnected();
	}


}
