/*
 * Reports uncaught exceptions to a server before handing them on. install makes one instance the
 * JVM-wide default handler and keeps the handler it replaced. On a crash, uncaughtException
 * collects the stack trace, device details and current package name. It sends them as a bug report
 * over a reportBug connection, closes that connection, and then passes the crash to the kept
 * handler.
 */
package com.tencent.webnet;

import android.os.Build;

import com.a.report.ReportBugDataCS;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
	
	/**
	 * Order matters: the old default is read before this instance replaces it, so previousHandler
	 * holds the handler that was installed before.
	 */
	private CrashReporter(){
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
    public static void install(){
    	Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    	// Does nothing when the current default is already this class, compared by class name, so
    	// repeated install calls do not chain a second reporter.
    	if(handler.getClass().getName().equals(CrashReporter.class.getName())){
    		return;
    	}
    	
    	new CrashReporter();
    }   
    /**
     * Reports the crash, then passes it on to the previous handler.
     */
	@Override
	public final void uncaughtException(Thread thread, Throwable e) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(b));
		
		String allName = "";
    	if(WebNetGlobals.getCurrentActivity() != null){
    		allName = WebNetGlobals.getCurrentActivity().getPackageName();
    	}

		String info = (new StringBuilder()).append("\n\tSDK:20110815140953")
				.append("phone:").append(Build.MODEL).append(",")
				.append("SDK:").append(Build.VERSION.SDK).append(",")
				.append("framwork:").append(Build.VERSION.RELEASE)
				.append("game:").append(allName)
				.append("\n\t").append(b.toString())
				.append("-------------------------------------------------------------------------\n\t")
				.toString();

		HttpNetConnection ads = null;

		SessionStore store = SessionStore.getInstance();
        try {
            ReportBugDataCS message = new ReportBugDataCS();
            // Uses an empty uin when the store or the value is missing; a non-String value throws
            // inside the try, which drops the report.
            String uin = store==null?"":store.get("uin")==null?"":(String)store.get("uin") ;
            message.setUin(uin);
            message.setCpId(WebNetGlobals.dataInit.m_CPID);
            message.setGameId(WebNetGlobals.dataInit.m_GameID);
            message.setVersion("V2.0");
            message.setGameKey(WebNetGlobals.dataInit.m_GameKey);
            message.setBugInfo(info);
			ads = WebNetGlobals.fetchAd("reportBug");
            if(ads != null){
            	if(ads.send(message.encode())){
            		ads.receive();
            	}
            }
        }
        catch(Exception e1){ }
        
        // Released even when the send failed.
        if(ads != null){
        	ads.disconnect();
        }
        
        // Runs after the report attempt, so the earlier handler still gets the same thread and
        // throwable.
        previousHandler.uncaughtException(thread, e);
    }
    
    private Thread.UncaughtExceptionHandler previousHandler = null;
}
