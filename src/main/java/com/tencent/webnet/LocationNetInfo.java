/*
 * Gathers the device's position and radio context into static fields. These hold a fix from GPS
 * or, failing that, the network provider, plus country and network codes, cell ID and area code,
 * and the Wi-Fi IP, BSSID and MAC address. The constructor stores the LocationManager, starts
 * location updates and takes the first telephony and Wi-Fi snapshot. updateFromLocation records
 * later fixes and refreshes the cell and BSSID values. Everything except the paused flag is
 * static, so all instances and getters share one snapshot. Telephony and Wi-Fi reads need
 * WebNetGlobals' current activity and are skipped when it is null.
 */
package com.tencent.webnet;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

final class LocationNetInfo {

	/**
	 * These are meaningful only while HasFix is true, and initLocation resets them to 0.0 with
	 * HasFix false.
	 */
	static double Latitude;
	static double Longitude;
	static boolean HasFix;
	
	private static String m_subStr = null;
	/**
	 * Stays -1 until a subscriber or SIM operator string long enough to parse has been read.
	 */
	private static int m_MCC = -1;
	private static int m_MNC = -1;
	static int m_CellID = -1;
	static int m_LAC = -1;
	private static int m_ipAddress;
	private static String m_macAddress;
	static String m_Bssid = null;
	
	private static LocationManager locationManager;
	private static LocationListener listener = new LocationUpdateListener();
	private boolean paused = false;
	
	/**
	 * A null manager skips location updates entirely, leaving Latitude, Longitude and HasFix at
	 * their defaults.
	 */
	protected LocationNetInfo(LocationManager manager)
	{
		locationManager = manager;
		if(locationManager != null)
		{
			initLocation();
		}

		Activity activity = WebNetGlobals.getCurrentActivity();
		if(activity == null)
			return;		
		
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			try {
				// GSM phones read the subscriber ID and other phone types read the SIM operator
				// code; with no phone type, m_subStr keeps its earlier value. Its first three
				// digits become m_MCC and the next two m_MNC, so 12345678 gives 123 and 45. A
				// non-numeric prefix throws and is logged, and the cell read below still runs.
				if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
					m_subStr = tm.getSubscriberId();
				} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
					m_subStr = tm.getSimOperator();
				}
				if (m_subStr != null) {
					if (m_subStr.length() >= 3) {
						m_MCC = Integer.parseInt(m_subStr.substring(0, 3));
					}
				}
				if (m_subStr != null) {
					if (m_subStr.length() >= 5) {
						m_MNC = Integer.parseInt(m_subStr.substring(3, 5));
					}
				}
			} catch (Exception e) {
				WebNetLog.logError("m_MCCMNCMIN error ", e);
			}

			try {
				// A cell location of another class makes the cast throw. That exception is logged
				// and leaves m_CellID and m_LAC at their previous values.
				GsmCellLocation cellLoc = (GsmCellLocation) tm.getCellLocation();
				if (cellLoc != null) {
					m_CellID = cellLoc.getCid();
					m_LAC = cellLoc.getLac();	
				}
			} catch (Exception e) {
				WebNetLog.logError("getCellLocation error ", e);
			}			
		}

		WifiManager mng=(WifiManager)activity.getSystemService(Context.WIFI_SERVICE);
		try {
			if (mng != null && mng.getConnectionInfo() != null) {		
				m_ipAddress = mng.getConnectionInfo().getIpAddress();
				m_Bssid = mng.getConnectionInfo().getBSSID();
				m_macAddress = mng.getConnectionInfo().getMacAddress();
				
				// deviceId is set to the MAC address only when nothing has set it yet.
				if(WebNetGlobals.deviceId != null)
					return;
				WebNetGlobals.deviceId = m_macAddress;
			}
		} catch (Exception e) {
			WebNetLog.logError("getConnectionInfo error ", e);
		}	
	}
	
	/**
	 * Needs the constructor to have run with a non-null manager, since locationManager is null
	 * before that.
	 */
	protected static void stopLocationUpdates() {
		locationManager.removeUpdates(listener);
	}
	
	/**
	 * paused is set only when a manager exists, so resume does nothing after a pause made without
	 * one.
	 */
	private void pause() {
		if(locationManager != null) {
			paused = true;
			locationManager.removeUpdates(listener);
		}		
	}
	
	/**
	 * Re-registers the listener the same way initLocation does, but keeps the last coordinates
	 * instead of clearing them.
	 */
	private void resume() {
		if(!paused) {
			return;
		}
		paused = false;
		
		boolean gps = false;
		try
		{
			if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				// Asks for updates at most every 180000 ms (three minutes), with no minimum
				// distance.
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 180000, 0, listener);
				Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null) {
					Latitude = location.getLatitude();
					Longitude = location.getLongitude();
					HasFix = true;
				}
				gps = true;
			}
		}
		catch(Exception e) {
			WebNetLog.logError("InitLocation gps error ", e);
		}
		
		try
		{
			// The network provider is used only if GPS was disabled or its setup threw. A missing
			// last network location returns early and keeps the previous values.
			if(!gps && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 180000, 0, listener);
				Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (location == null) 
					return;			
			
				Latitude = location.getLatitude();
				Longitude = location.getLongitude();
				HasFix = true;
			}
		}
		catch(Exception e) {
			WebNetLog.logError("InitLocation net error ", e);
		}	
	}

	@SuppressWarnings("unused")
	private static boolean hasLocation() {
		return HasFix;
	}

	@SuppressWarnings("unused")
	protected static double getLatitude()
	{
		return Latitude;
	}

	@SuppressWarnings("unused")
	protected static double getLongitude()
	{
		return Longitude;
	}

	protected static int getMcc()
	{
		return m_MCC;
	}

	protected static int getMnc()
	{
		return m_MNC;
	}

	protected static int getCellId()
	{
		return m_CellID;
	}

	protected static int getLac()
	{
		return m_LAC;
	}

	@SuppressWarnings("unused")
	private static String getBssid() {
		return m_Bssid;
	}

	protected static int getIpAddress()
	{
		return m_ipAddress;
	}
	
	/**
	 * Gives an empty string rather than null when no MAC address was read.
	 */
	protected static String getMacAddress()
	{
		if(m_macAddress == null)
			return "";
		return m_macAddress;
	}	

	@SuppressWarnings("unused")
	static void updateFromLocation(Location location) {
		Latitude = location.getLatitude();
		Longitude = location.getLongitude();
		HasFix = true;
		
		Activity activity = WebNetGlobals.getCurrentActivity();
		if(activity == null)
			return;
	
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);		
		if (tm != null) {	  
			try {
				GsmCellLocation cellLoc = (GsmCellLocation) tm.getCellLocation();
				if (cellLoc != null) {
					m_CellID = cellLoc.getCid();		
					m_LAC = cellLoc.getLac();
				}
			} catch (Exception e) {
				WebNetLog.logError("getCellLocation error ", e);
			}
		}

		WifiManager mng = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		if (mng != null) {		
			if(mng.getConnectionInfo() != null) {
				m_Bssid = mng.getConnectionInfo().getBSSID();
			}
		}	
	}


	/**
	 * Clearing the fix first means a device with no usable provider reports HasFix false rather
	 * than stale coordinates.
	 */
	private static void initLocation() {
		boolean gps = false;
		Latitude = 0.0;
		Longitude = 0.0;
		HasFix = false;

		try
		{
			if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 180000, 0, listener);
				Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null) {
					Latitude = location.getLatitude();
					Longitude = location.getLongitude();
					HasFix = true;
				}
				gps = true;
			}
		}
		catch(Exception e) {
			WebNetLog.logError("InitLocation gps error ", e);
		}
		
		try
		{
			if(!gps && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 180000, 0, listener);
				Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);	
				if (location == null) 
					return;
			
				Latitude = location.getLatitude();
				Longitude = location.getLongitude();
				HasFix = true;
			}
		}
		catch(Exception e) {
			WebNetLog.logError("InitLocation net error ", null);
		}		
	}
   
   
	/**
	 * Repeats the constructor's telephony and Wi-Fi snapshot without touching the location fields.
	 */
	private static void readNetworkInfo() {
   	  Activity activity = WebNetGlobals.getCurrentActivity();
   	  if(activity == null)
   		  return;
   	  
      TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm != null) {
    	  try {
			if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
				m_subStr = tm.getSubscriberId();
			} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
				m_subStr = tm.getSimOperator();
			}
			if (m_subStr != null) {
				if (m_subStr.length() >= 3) {
					m_MCC = Integer.parseInt(m_subStr.substring(0, 3));
				}
			}
			if (m_subStr != null) {
				if (m_subStr.length() >= 5) {
					m_MNC = Integer.parseInt(m_subStr.substring(3, 5));
				}
			}
    	  } catch (Exception e) {
    		  WebNetLog.logError("m_MCCMNCMIN error ", e);
    	  }
    	  
    	  try {
    		  GsmCellLocation cellLoc = (GsmCellLocation) tm.getCellLocation();
    		  if (cellLoc != null) {
    			  m_CellID = cellLoc.getCid();		
    			  m_LAC = cellLoc.getLac();
    		  }
    	  } catch (Exception e) {
    		  WebNetLog.logError("getCellLocation error ", e);
    	  }
      }
      	
	  WifiManager mng=(WifiManager)activity.getSystemService(Context.WIFI_SERVICE);	
	  try {
		  if (mng != null && mng.getConnectionInfo() != null) {
			  m_ipAddress = mng.getConnectionInfo().getIpAddress();
			  m_Bssid = mng.getConnectionInfo().getBSSID();
			  m_macAddress = mng.getConnectionInfo().getMacAddress();
			  if(WebNetGlobals.deviceId != null)
				  return;
			  WebNetGlobals.deviceId = m_macAddress;
		  }
	  } catch (Exception e) {
		  WebNetLog.logError("getConnectionInfo error ", e);
	  }
	}
}
