/*
 * Holds package-wide static state: shared helper references, the current activity, app and channel
 * ids, device strings, the item list, and fixed URLs, intent actions and storage names. FileStore
 * finds its storage directory through getCurrentActivity. fetchAdWithSuffix builds a request URL
 * from the stored session id and opens it.
 */
package com.tencent.webnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class WebNetGlobals
{
  WebNetGlobals()
  {
  }

	protected static WebNetInterface webNetInterface = null;
	protected static WebNetEvent     webNetEvent     = null;
	protected static WebNetEvent     dataLoader      = null;
	protected static TaskThread      taskThread      = null;
	protected static SessionStore    sessionManager  = null;
	protected static Notifier        notifier        = null;
	protected static Activity        currentActivity = null;
	protected static DataInit        dataInit        = null;
	protected static LocationNetInfo locationInfo    = null;
	protected static WebNetMain      webNetMain      = null;

	protected static int             appId           ;
	protected static int             channelId       ;

	protected static String          osName    = null;
	protected static String          sdkVersion = null;
	protected static String          osVersion = null;
	protected static String          deviceId  = null;


	/**
	 * webNetMain takes priority over currentActivity, so null comes back only when both are unset.
	 * FileStore then treats the call as having no storage.
	 */
	public static Activity getCurrentActivity()
	{
      if (webNetMain != null) {
          return webNetMain;
      }
      else {
          return currentActivity;
      }
	}

  /**
   * Returns the milliseconds slept, 100, or logs and returns 0 if the sleep throws, for example on
   * interrupt.
   */
  protected static int pause()
  {
    try
    {
      Thread.sleep(100);
      return 100;
    }
    catch (Exception e)
    {
      WebNetLog.logError("sleep error ", e);
    }
    return 0;
  }

  protected static HttpNetConnection fetchAd(String itemId)
  {
		return fetchAdWithSuffix(itemId, "");
  }

  /**
   * Builds AD_URL + itemId + ".g?sid=" + sid + extraParams. For itemId "42", sid "abc" and
   * extraParams "&x=1", the URL ends in "42.g?sid=abc&x=1". With no store or no sid, extraParams
   * follows "sid=" directly.
   */
  protected static HttpNetConnection fetchAdWithSuffix(String itemId, String extraParams)
  {
    HttpNetConnection connection = new HttpNetConnection();
    SessionStore store = SessionStore.getInstance();
		String url = "";
    if (store != null && store.get("sid") != null)
    {
      url = (String)store.get("sid");
    }
		url = AD_URL + itemId + ".g?sid=" + url + extraParams;

    // A failed connect yields null, so callers get either a connected object or nothing.
    if (!connection.connect(url)) {
            return null;
    }
		return connection;
	}

	/**
	 * True when at least one activity resolves an Intent for this action under MATCH_DEFAULT_ONLY.
	 */
	protected static boolean isIntentAvailable(Context context, String action){
			final PackageManager packageManager = context.getPackageManager();
			final Intent intent = new Intent(action); 
			List<ResolveInfo> list = 
							packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY); 
			if (!list.isEmpty()) {
					return true;
			} else {
					return false;
			}
	}



	private static int retryCount = 0;
	protected static boolean ready  = true;                 
	protected static int state      = 0;
	protected static WebNetItem[] items  = null;
	protected static boolean debugMode = true;

	private static String VERSION     = "V2.0";
	private static String BUILD_TIME  = "20110815140953";


	private static String AD_URL                = "http://ads.example/g/zxcvb/ad/";
	private static String PAY_FORM_URL          = "http://ads.example/g/android/payForm.g?";
	private static String DOWNLOAD_URL          = "http://ads.example/g/ad/j_down.g?";

	private static String SMS_SEND_ACTION       = "com.tencent.webnet.smssendrecover";
	private static String SMS_SEND_OK_ACTION    = "com.tencent.webnet.smssendokrecover";	

	protected static String HTML_DIR              = "/html/";
	protected static String HTML_TEMP_DIR         = "/htmltemp/";	
	protected static String CONFIG_FILE_NAME      = "MyDownLoadConfig";

  
}
