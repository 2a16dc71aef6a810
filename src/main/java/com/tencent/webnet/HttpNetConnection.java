/*
 * Opens HTTP exchanges in two ways. connect, send and receive drive a raw HttpURLConnection and
 * must be called in that order. post sends a URL-encoded form through a shared Apache client and
 * hands back the response body. Whether connect goes through a carrier proxy depends on static
 * state that updateProxy fills from the active network's APN and the preferred-APN table, so
 * updateProxy must run first for the proxy to be used. disconnect clears the per-instance
 * connection fields so the object can be reused for another connect.
 */
package com.tencent.webnet;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

final class HttpNetConnection {

	protected HttpNetConnection()
	{
		httpClient = new DefaultHttpClient();
	}		
	
	/**
	 * Returns true once the connection is open, or false after logging any failure. Output is
	 * enabled so that send can write a body afterward.
	 */
	protected final boolean connect(String urlString) {
		url = urlString;
		try {
			if(proxyEnabled)
			{
				String protocolPrefix = "http://";
				String hostname;
				String pathname;
				
				int start = protocolPrefix.length();
				int pathStart = url.indexOf('/', start);
				if (pathStart < 0)
				{
					hostname = url.substring(start);
					pathname = "";
				} 
				else
				{
					hostname = url.substring(start, pathStart);
					pathname = url.substring(pathStart);
				}
				// The request goes to the proxy address with the original path, and the
				// X-Online-Host header carries the real host name.
				javaUrl = new URL(protocolPrefix + proxyHost + ":" + proxyPort + pathname);
				connection = (HttpURLConnection) javaUrl.openConnection();
				connection.setRequestProperty("X-Online-Host", hostname);
			}
			else
			{
				javaUrl = new URL(url);
				connection = (HttpURLConnection) javaUrl.openConnection();
			}
			
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.connect();					
			return true;
		} catch (Exception e) {
			WebNetLog.logError("HttpNet connect " + url + " false! ", e);
		}
        return false;
	}

	/**
	 * Writes the whole body and closes the output stream, so it needs a prior successful connect.
	 * Any error is logged and gives false.
	 */
	protected final boolean send(byte[] data) {
		try {
			OutputStream s = connection.getOutputStream();
			s.write(data);
			s.flush();
			s.close();
			return true;
		} catch (Exception e) {
			WebNetLog.logError("HttpNet Send" + url + "false!", e);
		}
		return false;
	}

	/**
	 * Reads the response to end of stream and returns a trimmed copy. It returns null for an empty
	 * body, a read timeout (not logged) or any other error (logged).
	 */
	protected final byte[] receive() {
		try {
			InputStream is;
			if ((is = connection.getInputStream()) == null) {
				return null;
			}
			int byteread = 0, bytesum = 0;
			byte[] buffer = new byte[1024];
			while (byteread != -1) {
				// A full buffer doubles, so after 1024 bytes it becomes 2048 and the next read
				// fills from offset 1024.
				if (bytesum >= buffer.length) {
					byte[] temp = new byte[buffer.length * 2];
					System.arraycopy(buffer, 0, temp, 0, buffer.length);
					buffer = temp;
				}
				byteread = is.read(buffer, bytesum, buffer.length - bytesum);
				if (byteread != -1) {
					bytesum += byteread;
				}
			}
			byte[] data;
			if (bytesum == 0) {
				data = null;
			} else {
				data = new byte[bytesum];
				System.arraycopy(buffer, 0, data, 0, bytesum);				
			}
			is.close();
			System.gc();
			return data;
		} catch (SocketTimeoutException exc) {
			return null;
		}catch (Exception e) {
			WebNetLog.logError("HttpNet Recv " + url + " false! ", e);
		}
		return null;
	}	

	/**
	 * Always returns true. After this, send returns false and receive returns null until a new
	 * connect succeeds.
	 */
	protected final boolean disconnect() {
		if (connection != null) {
			connection.disconnect();
		}
		url = "";
		javaUrl = null;
		connection = null;
		return true;
	}	
	
	/**
	 * Returns the body stream only for status 200, and null otherwise or on error. A null params
	 * list posts with no body entity.
	 */
	protected final InputStream post(String url, List params) {
		HttpPost httpPost = new HttpPost(url);
		try {
			if (params != null)
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			return response.getEntity().getContent();			
		} catch (Exception e) {
			WebNetLog.logError("HttpPostFunction error ", e);
		}
		return null;
	}
	
	/**
	 * Proxy mode is turned on only for the five APN types listed here. For those, the host and
	 * port are reread from the first row of the preferred-APN table, and an empty table sets both
	 * to null.
	 */
	protected static void updateProxy(Context context)
	{
		int apnType = detectApnType(context);
		if(apnType == typeCmwap || apnType == typeUniwap || apnType == typeWap || apnType == typePreferProxy || apnType == type3gWap)
			proxyEnabled = true;
		else
			proxyEnabled = false;

		if(proxyEnabled)
		{
			// A table that can't be read leaves the proxy host and port as they were.
			try {
				Cursor cur = context.getContentResolver().query(preferApnUri, null, null, null, null);
				cur.moveToFirst();
				if(cur.isAfterLast())
				{
					proxyHost = null;
					proxyPort = null;
				}
				else
				{
					proxyHost = cur.getString(cur.getColumnIndex("proxy"));
					proxyPort = cur.getString(cur.getColumnIndex("port"));
				}
				cur.close();
			} catch(Exception e) {
				WebNetLog.logError("read preferred APN error ", e);
			}
		}
	}
	
	protected static boolean isProxyEnabled()
	{
		return proxyEnabled;
	}

	protected static String getProxyHost()
	{
		return proxyHost;
	}

	protected static String getProxyPort()
	{
		return proxyPort;
	}
	
	/**
	 * Classifies the active connection: no network gives typeUnknown and Wi-Fi gives typeWifi.
	 * Otherwise the lowercased APN name from the network's extra info is matched by prefix. Any
	 * exception, including one from a missing extra info string, is logged and yields typeUnknown.
	 */
	private static int detectApnType(Context context) {
		try {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
			if (netInfo == null) { 		
				return typeUnknown; 		
			}
			String typeName = netInfo.getTypeName(); 		

			if (typeName.toUpperCase().equals("WIFI")) {
				return typeWifi;
			}

			String apn = netInfo.getExtraInfo().toLowerCase();

			if (apn.startsWith("cmwap")) {
				return typeCmwap;
			} else if (apn.startsWith("cmnet") || apn.startsWith("epc.tmobile.com")) {
				return typeCmnet;
			} else if (apn.startsWith("uniwap")) {
				return typeUniwap;
			} else if (apn.startsWith("uninet")) {
				return typeUninet;
			} else if (apn.startsWith("wap")) {
				return typeWap;
			} else if (apn.startsWith("net")) {
				return typeNet;
			} else if (apn.startsWith("3gwap")) {
				return type3gWap;
			} else if (apn.startsWith("3gnet")) {
				return type3gNet;
			} else if (apn.startsWith("#777")) {
				Cursor cur = context.getContentResolver().query(preferApnUri, null, null, null, null);
				try {
					cur.moveToFirst();
					if (cur.isAfterLast()) {
						return typeNoProxy;
					} else {
						String proxy = cur.getString(cur.getColumnIndex("proxy"));
						if (proxy != null && proxy.length() > 0) {
							return typePreferProxy;
						} else {
							return typeNoProxy;
						}
					}
				} finally {
					cur.close();
				}
			}
			return typeUnknown;
		} catch(Exception e) {
			WebNetLog.logError("", e);			
		}
		return typeUnknown;
	}	
	
	private HttpClient httpClient = null;
	private static Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");
	private static int typeUnknown = 0;
	private static int typeWifi = 1;
	private static int typeCmwap = 2;
	private static int typeCmnet = 3;
	private static int typeUniwap = 4;
	private static int typeUninet = 5;
	private static int typeWap = 6;
	private static int typeNet = 7;
	private static int typePreferProxy = 8;
	private static int typeNoProxy = 9;
	private static int type3gWap = 10;
	private static int type3gNet = 11;
	
	/**
	 * Shared by every instance. These are written only by updateProxy and read by connect and the
	 * static getters.
	 */
	private static boolean proxyEnabled = false;
	private static String proxyHost = null;
	private static String proxyPort = null;
	
	private String url = "";
	private URL javaUrl = null;
	private HttpURLConnection connection = null;
	
	/**
	 * Applied separately to connecting and to each read, so a stalled read ends after 10 seconds.
	 */
	private static final int timeoutMs = 10000;
}
