/*
 * Reports whether any network is connected. It tries Wi-Fi, then mobile, then the active network,
 * and returns true at the first connected one. The stored Context supplies the
 * ConnectivityManager.
 */
package com.aldalia.asisacup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterNetConnection {
	public Context context;
	public InterNetConnection(Context context) {
		this.context=context;
	}
	public boolean hasConnection()
	{
		boolean has;
		ConnectivityManager cm=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null when the device has no network of that type, so each result
		// is null-checked.
		NetworkInfo wifiNetwork=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(wifiNetwork!=null && wifiNetwork.isConnected())
		{
			has=true;
		}
		else
		{
			NetworkInfo mobNetWork=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobNetWork!=null && mobNetWork.isConnected())
			{
				has=true;
			}
			else
			{
				// The fallback catches a connected network of any other type.
				NetworkInfo activeNetwork=cm.getActiveNetworkInfo();
				if(activeNetwork!=null && activeNetwork.isConnected())
				{
					has=true;
				}
				else
				{
					has=false;
				}
			}
		}
		return has;
	}
}
