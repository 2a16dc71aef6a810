/*
 * Methods that return strings to their callers. They read and write the session store, check,
 * version and launch installed packages, report location and OS details as JSON, navigate the
 * shared WebView and finish the activity. Most of them reach the app through WebNetGlobals statics
 * and return "false" when WebNetGlobals.webNetMain is null. PayCB ends a payment by finishing the
 * activity, posting the result to the notifier and clearing WebNetMain's pending payment fields.
 */
package com.tencent.webnet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import org.json.simple.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JavaScript {
  /**
   * When false, ToPage, ShowMessage and ClearHistory do nothing, and ToPage returns "false".
   */
  private boolean m_bShow = true;

  protected JavaScript(boolean bShow) {
    this.m_bShow = bShow;
  }

  /**
   * Stores a value in the session store.
   * 
   * @param key
   * @param value
   */
  public final void SetData(String key, String value) {
    // If no session store instance exists, the value is dropped.
    if (SessionStore.getInstance() != null) {
      SessionStore.getInstance().put(key, value);
    }
  }

  /**
   * Reads a value from the session store, or an empty string if there is none.
   * 
   * @param key
   */
  public final String GetData(String key) {
    if (SessionStore.getInstance() != null) {
      Object value = SessionStore.getInstance().get(key);
      if (value == null) {
        return "";
      }
      return value.toString();
    }
    return "";
  }

  /**
   * checks whether apks are installed. For each one, 1 means present, and 0 means absent.
   * 
   * @param packageNames
   */
  public final String CheckApk(String[] packageNames) {
    // Builds one digit per requested name, in order. For example, names {a, b, c} with only b
    // installed give "010".
    if (packageNames == null) {
      return null;
    }
    Context context = null;
    String result = "";
    int n = packageNames.length;
    int i = 0;
    try {
      context = WebNetGlobals.getCurrentActivity();
      List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
      // i is declared outside the loop so the catch knows how many names were already checked.
      for (; i < n; i++) {
        int j = 0;
        // A linear search over every installed package for each name; j reaching size() means
        // there was no match.
        while (j < packages.size()) {
          if (packageNames[i].equals(packages.get(j).packageName)) {
            break;
          }
          j++;
        }
        if (j >= packages.size()) {
          result += "0";
        } else {
          result += "1";
        }
      }
      return result;
    } catch (Exception e) {
      // packages not checked yet are reported as absent
      for (; i < n; i++) {
        result += "0";
      }
      return result;
    }
  }

  /**
   * checks whether an apk is installed. 1 means present, and 0 means absent.
   * 
   * @param packageName
   */
  public final String CheckApk(String packageName) {
    if (packageName == null) {
      return null;
    }
    Context context = null;
    String res = "0";
    try {
      context = WebNetGlobals.getCurrentActivity();

      PackageManager pm = context.getPackageManager();
      List<PackageInfo> packages = pm.getInstalledPackages(0);

      for (PackageInfo packageInfo : packages) {
          if (packageName.equals(packageInfo.packageName)) {
            res = "1";
            break;
          }
      }
    } catch (Exception e) {
      // treated as not installed
    }
    return res;
  }

  /**
   * runs an installed apk. If it is this app's own package, the current activity is finished instead.
   * 
   * @param packageName
   */
  public final String RunApk(String packageName) {
    if (WebNetGlobals.webNetMain == null) {
      return "false";
    }
    String res = "false";
    if (WebNetGlobals.webNetMain.getPackageName().equals(packageName)) {
      WebNetGlobals.webNetMain.finish();
      return "true";
    }

    Intent mainIntent = null;
    List<ResolveInfo> list = null;
    try {
      // getLaunchIntentForPackage gives null for a package with no launcher entry. The
      // NullPointerException from setAction then lands in the catch, list stays null, and "false"
      // is returned.
      mainIntent = WebNetGlobals.webNetMain.getPackageManager().getLaunchIntentForPackage(packageName);
      mainIntent.setAction(Intent.ACTION_MAIN);
      mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      list = WebNetGlobals.webNetMain.getPackageManager().queryIntentActivities(mainIntent, 0);
    } catch (Exception e) {
      // no launchable activity for this package
    }

    // The app is launched only when at least one activity resolves the intent.
    if (null != list && list.size() > 0) {
      WebNetGlobals.webNetMain.startActivity(mainIntent);
      res = "true";
    }
    return res;
  }

  /**
   * gets GPS coordinates and cell/network information.
   */
  public final String GetGpsInfo() {

    @SuppressWarnings({ "unchecked", "rawtypes" })
		Map<String, Object> map = new LinkedHashMap();
    // Without location info, every field gets a placeholder, so the JSON has the same keys either
    // way. Here iX and iY are the string "0", and the cell fields are the number 0.
    if (WebNetGlobals.locationInfo != null) {
      map.put("iX", Double.toString(LocationNetInfo.getLongitude()));
      map.put("iY", Double.toString(LocationNetInfo.getLatitude()));

      map.put("iMCC", LocationNetInfo.getMcc());
      map.put("iMNC", LocationNetInfo.getMnc());
      map.put("iLAC", LocationNetInfo.getLac());
      map.put("iCellId", LocationNetInfo.getCellId());
      // The IP address is written as a decimal integer string, not in dotted form.
      map.put("clientIp", Integer.toString(LocationNetInfo.getIpAddress()));
      map.put("wifiMac", LocationNetInfo.getMacAddress());
    } else {
      map.put("iX", "0");
      map.put("iY", "0");
      map.put("iMCC", 0);
      map.put("iMNC", 0);
      map.put("iLAC", 0);
      map.put("iCellId", 0);
      map.put("clientIp", "");
      map.put("wifiMac", "");
    }
    // LinkedHashMap keeps the keys in insertion order in the JSON output.
    return JSONObject.toJSONString(map);
  }

  /**
   * gets the terminal information.
   */
  public final String GetTermInfo() {
    @SuppressWarnings({ "unchecked", "rawtypes" })
	Map<String, Object> map = new LinkedHashMap();
    map.put("OSName", WebNetGlobals.osName);
    map.put("OSVer", WebNetGlobals.osVersion);
    return JSONObject.toJSONString(map);
  }

  /**
   * notifies WebNet that the payment procedure is over.
   */
  public final String PayCB(String ldwResult, String billID) {
    if (WebNetGlobals.webNetMain == null) {
      return "false";
    }
    WebNetGlobals.webNetMain.finish();
    // billID and ldwResult must be decimal integer strings. Otherwise Integer.valueOf throws after
    // the activity has already been finished and before the pending fields are cleared.
    WebNetGlobals.notifier.postResult(Integer.valueOf(billID).intValue(), Integer.valueOf(ldwResult).intValue(), WebNetMain.pendingPayParam);
    WebNetMain.pendingPayment = null;
    WebNetMain.pendingPayParam = null;
    WebNetMain.paymentPending = false;
    return "true";
  }

  /**
   * finishes the current WebNet activity.
   */
  public final String RunSelf() {
    if (WebNetGlobals.webNetMain == null) {
      return "false";
    }
    WebNetGlobals.webNetMain.finish();
    return "true";
  }

  public final String GetApkVersion(String packageName) {
	  try {
	        PackageInfo packageInfo = WebNetGlobals.getCurrentActivity()
	                .getPackageManager().getPackageInfo(packageName, 0);
	        // Returns versionCode as text, or "0" when the package is not installed or no activity
	        // is available.
	        return packageInfo.versionCode+"";
	  } catch (Exception e) {
		  return "0";
	  }
  }

  public final String ToPage(String url) {
    if (!m_bShow || WebNetGlobals.webNetMain == null) {
      return "false";
    }
    WebNetGlobals.webNetMain.webView.stopLoading();
    PreloadThread.setPaused(true);
    // Absolute file URLs load as given. Anything else is taken as relative to baseUrl, so
    // "center.html" becomes baseUrl + "center.html".
    if (url.startsWith("file:///")) {
      WebNetGlobals.webNetMain.webView.loadUrl(url);
    } else {
      WebNetGlobals.webNetMain.webView.loadUrl(WebNetGlobals.webNetMain.baseUrl + url);
    }

    return "true";
  }

  public final String IsAndriodSDK() {
    return "true";
  }

  public final void ShowMessage(String msg) {
    if (!m_bShow || WebNetGlobals.webNetMain == null || msg == null) {
      return;
    }
    Toast toast = Toast.makeText(WebNetGlobals.webNetMain, msg, Toast.LENGTH_SHORT);
    View view = toast.getView();
    // An alpha of 178 out of 255 makes the toast background about 70% opaque.
    view.getBackground().setAlpha(178);
    toast.setView(view);
    toast.show();
  }

  public final void ClearHistory() {
    if (!m_bShow || WebNetGlobals.webNetMain == null) {
      return;
    }

    WebNetGlobals.webNetMain.webView.clearHistory();
    if (WebNetGlobals.webNetMain.backButton != null) {
      // The back button is not changed directly here; the change is queued to WebNetMain.uiHandler
      // as what=1, arg1=0.
      Message msg = new Message();
      msg.what = 1;
      msg.arg1 = 0;
      WebNetMain.uiHandler.sendMessage(msg);
    }
    return;
  }

  public final void HadDownload(String cpId, String gameId) {
    SessionStore sp = SessionStore.getInstance();
    // Falls back to an empty sid when the store or its "sid" entry is missing. The value is cast,
    // so a sid that is not a String throws ClassCastException.
    String strSid = ((sp == null) ? "" : ((sp.get("sid") == null) ? "" : (String) sp.get("sid")));
    String url = "http://ads.example/g/ad/j_down.g?sid=" + strSid + "&cpId=" + cpId + "&gameId=" + gameId;
    HttpNetConnection httpConn = new HttpNetConnection();
    // The request is posted with a null body, and its result is ignored.
    httpConn.post(url, null);
  }

  public final void Login() {
    if (WebNetGlobals.taskThread != null) {
      // Tasks 12 and 9 are queued in that order, and then the stored uin is blanked.
      WebNetGlobals.taskThread.pushTask(WebNetGlobals.taskThread.createTask(12));
      WebNetGlobals.taskThread.pushTask(WebNetGlobals.taskThread.createTask(9));
    }
    SessionStore sp = SessionStore.getInstance();
    sp.put("uin", "");
  }

  /**
   * sends the text, the saved screenshot and the url as a microblog post.
   * 
   * @param content
   */
  public final void SyncMicroblogging(String content, String url) {
    if (WebNetGlobals.webNetMain == null) {
      return;
    }

    // Needs a screenshot saved earlier in FileStore as "screenshots.jpeg". Without one, a toast is
    // shown and nothing is queued.
    byte[] screenCaptureToSave = FileStore.readBytes("screenshots.jpeg");

    if (screenCaptureToSave == null) {
      Toast toast = Toast.makeText(WebNetGlobals.webNetMain, "同步微博失败", Toast.LENGTH_SHORT);
      View view = toast.getView();
      view.getBackground().setAlpha(178);
      toast.setView(view);
      toast.show();
      return;
    }

    // Task 13 carries three values in this order: the text, the JPEG bytes, then the URL.
    Json messageToSave = WebNetGlobals.taskThread.createTask(13);
    messageToSave.addValue(content);
    messageToSave.addValue(screenCaptureToSave);
    messageToSave.addValue(url);

    WebNetGlobals.taskThread.pushTask(messageToSave);
  }

  /**
   * gets the build version string.
   */
  public final String GetBuildVersion() {
    return "V2.0_20110815140953";
  }

  /**
   * checks whether an image capture intent is available.
   */
  public final String HaveCame() {
    if (WebNetGlobals.webNetMain == null) {
      return "false";
    }

    // Returns "true" when some installed app can handle the image-capture intent.
    if (WebNetGlobals.isIntentAvailable(WebNetGlobals.webNetMain,
    		MediaStore.ACTION_IMAGE_CAPTURE)) {
      return "true";
    } else {
      return "false";
    }
  }

}
