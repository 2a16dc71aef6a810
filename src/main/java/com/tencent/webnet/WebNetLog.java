/*
 * Gives two ways to surface errors. logError writes a message, with any stack trace appended, to
 * the Android log under the QQWebNet tag. reportError wraps a message with device, SDK and current
 * package details and an optional stack trace. It sends the result as a bug report over a
 * reportBug connection, using the same message layout as the crash handler.
 */
package com.tencent.webnet;

import android.os.Build;
import android.util.Log;

import com.a.report.ReportBugDataCS;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class WebNetLog {

    protected static void reportError(String errInfo, Exception exception) {
    	String allName = "";
    	if(WebNetGlobals.getCurrentActivity() != null){
    		allName = WebNetGlobals.getCurrentActivity().getPackageName();
    	}
        // Device model, API level and release come from android.os.Build; the package name stays
        // empty when no current activity is known.
        errInfo = (new StringBuilder()).append("\n\tSDK:").append(WebNetGlobals.sdkVersion)
        		.append("phone:").append(Build.MODEL).append(",")
        		.append("SDK:").append(Build.VERSION.SDK).append(",")
        		.append("framwork:").append(Build.VERSION.RELEASE).append("game:")
        		.append(allName).append("运行时错误！ ").append(errInfo).toString();
        
        // Without an exception only the separator is appended, so every report ends with the same
        // dashed line.
        if(exception != null) {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            exception.printStackTrace(new PrintStream(bytearrayoutputstream));
            errInfo = (new StringBuilder()).append(errInfo).append("\n\t").append(bytearrayoutputstream.toString()).append("-------------------------------------------------------------------------\n\t").toString();
        } else {
        	errInfo = (new StringBuilder()).append(errInfo).append("\n\t-------------------------------------------------------------------------\n\t").toString();
        }
        HttpNetConnection ads = null;
        SessionStore store = SessionStore.getInstance();
        try {
            ReportBugDataCS message = new ReportBugDataCS();
            // Uses an empty uin when the store or the value is missing; any exception in this
            // block, including a null dataInit, is swallowed, so reporting does not throw back
            // into the caller.
            String uin = store==null?"":store.get("uin")==null?"":(String)store.get("uin") ;
            message.setUin(uin);
            message.setCpId(WebNetGlobals.dataInit.m_CPID);
            message.setGameId(WebNetGlobals.dataInit.m_GameID);
            message.setVersion("V2.0");
            message.setGameKey(WebNetGlobals.dataInit.m_GameKey);
            message.setBugInfo(errInfo);
            
            ads = WebNetGlobals.fetchAd("reportBug");
            
            if(ads != null){
            	// receive only follows a successful send.
            	if(ads.send(message.encode())){
            		ads.receive();
            	}
            }
        }
        catch(Exception e){ }
        // The connection is closed whether or not the send or receive succeeded.
        if(ads != null){
        	ads.disconnect();
        }
    }
	
    public static void logError(String msg, Exception exception) {
        if(exception != null) {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            exception.printStackTrace(new PrintStream(bytearrayoutputstream));
            msg = (new StringBuilder()).append(msg).append("\n\t").append(bytearrayoutputstream.toString()).toString();
        }
        Log.e(TAG, msg);
    }
    
    
    WebNetLog() {}
    
    private static final String TAG = "QQWebNet";
}
