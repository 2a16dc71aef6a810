/*
 * Runs one background worker thread that takes tasks from a locked queue and handles them one at a
 * time, choosing the handler by each task's depth code. Most handlers encode a request, send it
 * over an HTTP connection from the globals, decode the reply and post the result to the notifier.
 * Failed score, achievement and private-data sends are stored in the session manager's record, and
 * later flush tasks resend it. The thread starts on the first pushTask, pauses while idle or
 * offline, and ends after a stop task.
 */
package com.tencent.webnet;

import android.content.Context;
import android.location.LocationManager;

import com.a.c.b.WireInputStream;
import com.a.report.AchInfo;
import com.a.report.AchResult;
import com.a.report.GetGamePrivateDataCS;
import com.a.report.GetGamePrivateDataSC;
import com.a.report.GpsInfo;
import com.a.report.ReportInstallCS;
import com.a.report.ReportInstallSC;
import com.a.report.ReportPlayerGameCS;
import com.a.report.ReportPlayerGpsCS;
import com.a.report.ScoreInfo;
import com.a.report.UpdateCS;
import com.a.report.UpdateDataCS;
import com.a.report.UpdateDataSc;
import com.a.report.UpdateImgCs;
import com.a.report.UpdateImgSc;
import com.a.report.UpdateSc;

import java.util.ArrayList;
import java.util.Vector;

final class TaskThread extends Thread
{
	/**
	 * These values are stored in a task's depth field and matched by the switch in run. Codes 6
	 * and 14 have no constant and would reach the default branch, which does nothing.
	 */
	private static int TASK_IDLE								= 0;
	private static int TASK_STOP								= 1;
	private static int TASK_UPDATE_SCORE						= 2;
	private static int TASK_GET_SCORE							= 3;
	private static int TASK_UPDATE_ACHIEVEMENT					= 4;
	private static int TASK_GET_ACHIEVEMENT						= 5;
	
	private static int TASK_SAVE_PRIVATE_DATA					= 7;
	private static int TASK_GET_PRIVATE_DATA					= 8;
	private static int TASK_FLUSH_PENDING						= 9;
	private static int TASK_UPDATE_HTML							= 10;
	
	private static int TASK_REPORT_GPS							= 11;
	private static int TASK_REPORT_PLAYER_GAME					= 12;
	private static int TASK_SYNC_MIC_BLOG						= 13;
	private static int TASK_REPORT_INSTALL						= 15;
	
	/**
	 * With an activity present, this sets the shared location info from its location service and
	 * refreshes the proxy. Without one, locationInfo is left as it was.
	 */
	protected TaskThread()
	{
		if (WebNetGlobals.getCurrentActivity() != null)
		{
			WebNetGlobals.locationInfo = new LocationNetInfo((LocationManager)WebNetGlobals.getCurrentActivity().getSystemService(Context.LOCATION_SERVICE));
			HttpNetConnection.updateProxy(WebNetGlobals.getCurrentActivity());
		}
	}
	
	/**
	 * Each pass either pauses or handles currentTask, then moves the head of taskQueue into
	 * currentTask. pushTask only enqueues, so the first pass finds currentTask null, pauses, and
	 * only then dequeues.
	 */
	public final void run()
	{
		// handle task
		int token;
		boolean networkWasDown = false;
	
		while (this.running)
		{
			// While offline the loop only pauses. currentTask is not cleared, so the same task
			// runs once the network returns, and the flag records that the proxy needs a refresh
			// first.
			if (WebNetInterface.isNetworkUnavailable())
			{
				WebNetGlobals.pause();
				networkWasDown = true;
				continue;
			}
			
			if (this.currentTask == null)
			{
				WebNetGlobals.pause();
			}
			else
			{
				// refresh the proxy once the network is available again
				if (networkWasDown)
				{
					HttpNetConnection.updateProxy(WebNetGlobals.getCurrentActivity());
					// Cleared so the proxy is refreshed once per outage. The refresh happens only
					// when a task is about to run.
					networkWasDown = false;
				}

				// depth holds the code given to createTask. For example, TASK_FLUSH_PENDING
				// arrives here as 9.
				switch (this.currentTask.depth)
				{
				case 0:
					WebNetGlobals.pause();
					break;

				// The loop exits after this pass, so tasks queued behind the stop task are not
				// run.
				case 1:
					// self-stop
					this.running = false;
					break;

				case 2:
					// Score payload: value 0 is the Integer id and value 1 the Integer score. The
					// id is narrowed to short, which keeps only its low 16 bits.
					token = ((Integer)this.currentTask.getValue(0)).intValue();
					int score = ((Integer)this.currentTask.getValue(1)).intValue();

					// commit request
					Registry variantSet = new Registry();
					variantSet.putVersion((short)token, score);

					// send request
					Payload result = sendRequest(variantSet);

					// A nonzero kind means a connect, send, receive, decode or server failure, and
					// the pair is stored in the record for a later flush to resend. A zero kind
					// sets the isUpdate flag in the session store.
					if (result.kind != 0)
						WebNetGlobals.sessionManager.addRecordPair(token, score);
					else
						SessionStore.getInstance().put("isUpdate", "true");
					// callback
					WebNetGlobals.notifier.postScoreResult(result);

					// A flush after each request gives any data stored by earlier failures another
					// send attempt.
					this.pushTask(this.createTask(TASK_FLUSH_PENDING));
					break;

				case 3:
					// Nothing is sent to the server here. The id and tag from the payload go
					// straight to the dialog callback with FUNCTION_NA and a zero value.
					token = ((Integer)this.currentTask.getValue(0)).intValue();
					String tag = (String)this.currentTask.getValue(1);

					// callback
					WebNetGlobals.notifier.postDialogCallback(WebNetEvent.FUNCTION_NA, token, 0, tag);

					this.pushTask(this.createTask(TASK_FLUSH_PENDING));
					break;

				case 4:
					// Achievement payload: value 0 is the Integer id, sent as a single entry. It
					// follows the same store-on-failure and flush pattern as the score case.
					token = ((Integer)this.currentTask.getValue(0)).intValue();

					// commit request
					variantSet = new Registry();
					variantSet.addEntry((short)token);

					// send request
					result = sendRequest(variantSet);

					if (result.kind != 0)
						WebNetGlobals.sessionManager.addRecordFlag(token);
					else
						SessionStore.getInstance().put("isUpdate", "true");
					// callback
					WebNetGlobals.notifier.postAchievementResult(result);

					this.pushTask(this.createTask(TASK_FLUSH_PENDING));
					break;

				case 5:
					// Same as case 3, but through the alternate dialog callback.
					token = ((Integer)this.currentTask.getValue(0)).intValue();
					String shortTag = (String)this.currentTask.getValue(1);

					// callback
					WebNetGlobals.notifier.postDialogCallbackAlt(WebNetEvent.FUNCTION_NA, token, 0, shortTag);
					this.pushTask(this.createTask(TASK_FLUSH_PENDING));
					break;

				case 7:
					// Value 0 is the data string, sent as the registry tag; value 1 is a string
					// handed back with the status. The status callback gets the kind on success
					// and on failure.
					String privateData = (String)this.currentTask.getValue(0);
					String param = (String)this.currentTask.getValue(1);

					// commit request
					variantSet = new Registry();
					variantSet.setTag(privateData);

					// send request
					result = sendRequest(variantSet);

					if (result.kind != 0)
						WebNetGlobals.sessionManager.addRecordName(privateData);

					// callback
					WebNetGlobals.notifier.postStatus(result.kind, param);

					this.pushTask(this.createTask(TASK_FLUSH_PENDING));
					break;

				case 8:
					// fetchData posts its own notice with the result, so nothing more is reported
					// here.
					fetchData((String)this.currentTask.getValue(0));

					this.pushTask(this.createTask(TASK_FLUSH_PENDING));
					break;
					
				case 9:
					// resend the cached request
					Registry vset = WebNetGlobals.sessionManager.getRecord();

					// The record is sent only if it holds versions, entries or a non-empty tag.
					// This case queues no further flush, so a failed resend waits until another
					// task queues one.
					if (vset != null && (vset.versions != null || vset.entries != null || (vset.tag != null && !vset.tag.equals(""))) )
					{
						result = sendRequest(vset);

						if (result.kind == 0)
						{
							// Clearing only after a zero kind keeps stored data until the server
							// has accepted it.
							WebNetGlobals.sessionManager.resetRecord();
							SessionStore.getInstance().put("isUpdate", "true");
						}
					}
					break;
				case 10:
					updateHtml();
					break;
				case 11:
					reportGps();
					break;
				case 12:
					reportPlayerGame();
					break;
				case 13:					
					// Blog payload: value 0 is the message text, value 1 the image bytes, value 2
					// the URL suffix.
					String msg = (String)this.currentTask.getValue(0);
					byte []imgData = (byte[])this.currentTask.getValue(1);
					String urlSuffix = (String)this.currentTask.getValue(2);
					syncMicBlog(msg,imgData,urlSuffix);
					break;
				case 15:
					reportInstall();
					break;
				default:
					break;
				}
			}
			
			// Cleared before dequeuing, so an empty queue leaves currentTask null and the next
			// pass pauses.
			this.currentTask = null;
			
			// This uses the same monitor as pushTask, so an add from another thread cannot
			// interleave with the check and the removal of the head.
			synchronized (this)
			{
				if (!this.taskQueue.isEmpty())
				{
					this.currentTask = (Json)this.taskQueue.get(0);
					this.taskQueue.remove(0);
				}
			}
		}
		
		// After the loop ends, location updates stop and the shared location info is dropped.
		// Later requests then send an empty GpsInfo.
		if(WebNetGlobals.locationInfo != null)
		{
			LocationNetInfo.stopLocationUpdates();
		}
		
		WebNetGlobals.locationInfo = null;
		
		System.gc();
		
		return;
	}
	
	/**
	 * Tasks made here carry only the code. The handlers for codes 0, 1, 9, 10, 11, 12 and 15 read
	 * no payload values.
	 */
	protected final Json createTask(int state)
	{
		Json task = new Json(this);
		
		task.depth = state;
		
		return task;
	}
	
	protected final void stopTask()
	{
		// Returning early keeps a stop request from starting the thread through pushTask.
		if (this.running == false)
			return;
		
		// The stop task runs only after every task queued before it.
		this.pushTask(this.createTask(TASK_STOP));
		
		PreloadThread.stopPreload();
	}

	/**
	 * The first push sets running and starts the thread with the task already queued. Only run
	 * removes items, so the task waits there until dequeued.
	 */
	protected final void pushTask(Json task)
	{
		synchronized(this)
		{
			if (this.taskQueue.add(task) == false)
				WebNetLog.logError("TaskThread PushTask error!", null);

			if (this.running == false)
			{
				this.running = true;
				
				this.start();
			}
		}
	}
	
	/**
	 * Packs a registry's scores, achievements and tag into one updateData request and returns a
	 * Payload whose kind is 0 on success. Each failing step sets its own error code. Only when
	 * every step passes and a reply decodes does the server's result code replace kind and the
	 * per-item results get copied in.
	 */
	private Payload sendRequest(Registry variantSet)
	{
		// commit request
		Payload result = new Payload();
		
		ArrayList versions = new ArrayList();

		if (variantSet.versions != null)
		{
			// Each version becomes a ScoreInfo of code, version and time. A null list gives an
			// empty vector, not a null one.
			for (int i = 0; i < variantSet.versions.size(); ++i)
			{
				VersionStamp version = (VersionStamp)variantSet.versions.get(i);

				ScoreInfo scoreInfo = new ScoreInfo(version.code, version.version, version.time);

				versions.add(scoreInfo);
			}
		}

		ArrayList entries = new ArrayList();

		if (variantSet.entries != null)
		{
			for (int i = 0; i < variantSet.entries.size(); ++i)
			{
				EntryStamp entry = (EntryStamp)variantSet.entries.get(i);
				
				AchInfo achInfo = new AchInfo(entry.code, entry.time);
				entries.add(achInfo);
			}
		}

		GpsInfo gpsInfo = new GpsInfo();
		
		// Location fields are filled only when location info exists. If one getter throws, the
		// fields already set are kept and the request is still sent. The short casts keep the low
		// 16 bits, so a cell id of 40000 is sent as -25536.
		if(WebNetGlobals.locationInfo != null){
		   // for GPS Info
		   try{
		   		gpsInfo.setXCoord(Double.toString(LocationNetInfo.getLongitude()));
		   		gpsInfo.setYCoord(Double.toString(LocationNetInfo.getLatitude()));
		   		
		   		gpsInfo.setMcc((short)LocationNetInfo.getMcc());
                gpsInfo.setMnc((short)LocationNetInfo.getMnc());
              	gpsInfo.setLac((short)LocationNetInfo.getLac());
              	gpsInfo.setCellId((short)LocationNetInfo.getCellId());
              	
              	gpsInfo.setClientIp(Integer.toString(LocationNetInfo.getIpAddress()));
              	gpsInfo.setWifiMac(LocationNetInfo.getMacAddress());
       	   }catch (Exception e) {
       			WebNetLog.logError("Get GPS info error ", e);
       	   }
		}
		
		UpdateDataCS cs = null;
		
		UpdateDataSc sc = null;
		
		SessionStore store = SessionStore.getInstance();
		
		try
		{
			cs = new UpdateDataCS();
			
			// A missing store or missing uin sends an empty string as the uin.
			cs.setUin(store == null ? "" : store.get("uin") == null ? "" : (String)store.get("uin"));
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setGameKey(WebNetGlobals.dataInit.m_GameKey);
			cs.setVersion("V2.0");
			cs.setScoreVector(versions);
			cs.setAchVector(entries);
			cs.setPrivateData((variantSet.tag == null ? "" : variantSet.tag));
			cs.setGpsInfo(gpsInfo);	
			
			// The connection is kept in currentCall so the shared cleanup after the try can
			// disconnect it.
			this.currentCall = WebNetGlobals.fetchAd("updateData");
			
			boolean sent;
			byte []data = null;
			
			if(this.currentCall == null ){
				// can't initiate connect
				result.kind = WebNetEvent.Error_Type_Connect;
			}else{
			
				// A failed send or receive sets kind and leaves data null, so no decoding is
				// attempted.
				sent = this.currentCall.send(cs.encode());
				
				if(!sent){
					// can't send data
					result.kind = WebNetEvent.Error_Type_Send;
				}else{
				
					data = this.currentCall.receive();
					
					if(data == null){
						// can't receive data
						result.kind = WebNetEvent.Error_Type_Rec;
					}
				}
			}
						
			// parse data
			if (data != null)
			{
				sc = new UpdateDataSc();				
				// A decode exception goes to the catch, which sets kind to the system error code.
				sc.readFrom(new WireInputStream(data));
				
				data = null;
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("UpdateData error ", e);

			result.kind = WebNetEvent.Error_Type_Sys;
		}

		// kind is still 0 only if every step succeeded. The server's result code then becomes
		// kind, so a refused update also comes back nonzero.
		if (sc != null && result.kind == 0)
		{
			
			result.kind = sc.getRst();

			ArrayList scoreResults = sc.getScoreRstVector();
			
			if (scoreResults != null)
			{
				for (int i = 0; i < scoreResults.size(); ++i)
				{
					AchResult itemResult = (AchResult)scoreResults.get(i);
					// Score results become primary items and achievement results secondary items,
					// each as id, status and message.
					result.addPrimary(itemResult.getId(), itemResult.getStat(), itemResult.getMgs());
				}
			}

			ArrayList achResults = sc.getAchRstVector();
			
			if (achResults != null)
			{
				for (int i = 0; i < achResults.size(); ++i)
				{
					AchResult itemResult = (AchResult)achResults.get(i);
					result.addSecondary(itemResult.getId(), itemResult.getStat(), itemResult.getMgs());
				}
			}

		}
		
		// Disconnecting after the try covers both success and failure. Clearing the field leaves
		// it free for the next request method.
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;

		return result;
	}

	/**
	 * Does the same send, store-on-failure and score callback as the score task for one id and
	 * status, and returns the kind.
	 */
	private int reportStatus(int token, int status, String data)
	{
		// commit request
		Registry variantSet = new Registry();
		variantSet.putVersion((short)token, status);

		// send request
		Payload result = sendRequest(variantSet);

		if (result.kind != 0)
			WebNetGlobals.sessionManager.addRecordPair(token, status);
		else
			SessionStore.getInstance().put("isUpdate", "true");
		// callback
		WebNetGlobals.notifier.postScoreResult(result);

		return result.kind;
	}

	/**
	 * Posts the id and data to the dialog callback with FUNCTION_NA and always returns 0.
	 */
	private static int reportDataStatus(int token, String data)
	{ 
		// callback
		WebNetGlobals.notifier.postDialogCallback(WebNetEvent.FUNCTION_NA, token, 0, data);

		return 0;
	}

	/**
	 * Posts to the alternate dialog callback and always returns 0.
	 */
	private static int reportDataStatusAlt(int token, String data)
	{ 
		// callback
		WebNetGlobals.notifier.postDialogCallbackAlt(WebNetEvent.FUNCTION_NA, token, 0, data);

		return 0;
	}

	/**
	 * Does the same steps as the achievement task for one id and returns the kind.
	 */
	private int reportTask(int token, String ach)
	{
		// commit request
		Registry variantSet = new Registry();
		variantSet.addEntry((short)token);

		// send request
		Payload result = sendRequest(variantSet);

		if (result.kind != 0)
			WebNetGlobals.sessionManager.addRecordFlag(token);
		else
			SessionStore.getInstance().put("isUpdate", "true");
		// callback
		WebNetGlobals.notifier.postAchievementResult(result);
		return result.kind;
	}

	/**
	 * Does the same steps as the private-data save task: the tag is sent and stored on failure,
	 * and addr goes to the status callback with the kind.
	 */
	private int updateUin(String tag, String addr)
	{
		// commit request
		Registry variantSet = new Registry();

		variantSet.setTag(tag);

		// send request
		Payload result = sendRequest(variantSet);

		if (result.kind != 0)
			WebNetGlobals.sessionManager.addRecordName(tag);

		// callback
		WebNetGlobals.notifier.postStatus(result.kind, addr);
		
		return result.kind;
	}
	
	/**
	 * Requests the game's private data using only the game and CP ids. errcode takes the same
	 * connect, send, receive and system codes as sendRequest, and the reply's status replaces it
	 * on success.
	 */
	private int fetchData(String addr)
	{
		GetGamePrivateDataCS cs = null;
		GetGamePrivateDataSC sc = null;
		int errcode = 0;
		
		try
		{
			cs = new GetGamePrivateDataCS();
			
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);

			this.currentCall = WebNetGlobals.fetchAd("getGamePrivateData");
			
			boolean sent;
			byte []data = null;
			
			if(this.currentCall == null ){
				// can't initiate connect
				errcode = WebNetEvent.Error_Type_Connect;
			}else{
			
				sent = this.currentCall.send(cs.encode());

				if(!sent){
					// can't send data
					errcode = WebNetEvent.Error_Type_Send;
				}else{
				
					data = this.currentCall.receive();
					
					if(data == null){
						// can't receive data
						errcode = WebNetEvent.Error_Type_Rec;
					}
				}
			}
						
			// parse data
			if (data != null)
			{
				sc = new GetGamePrivateDataSC();				
				sc.readFrom(new WireInputStream(data));
				
				data = null;
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("GetData error ", e);

			errcode = WebNetEvent.Error_Type_Sys;
		}

		String pri_data = null;
		if (sc != null && errcode == 0)
		{
			
			errcode = sc.getStatus();

			pri_data = sc.getValue();
		}
		
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;
		
		// The notice is posted on every path, with null data when nothing was decoded or a step
		// failed.
		WebNetGlobals.notifier.postNotice(errcode, pri_data);
		
		return errcode;
	}

	/**
	 * Does the same resend as the flush task in run. It returns 0 when there is nothing to send,
	 * and otherwise the kind of the send.
	 */
	private int flushPending()
	{
		Registry vset = WebNetGlobals.sessionManager.getRecord();

		if (vset == null)
			return 0;

		if (vset.versions == null && vset.entries == null && (vset.tag == null || vset.tag.equals("")))
			return 0;
		
		Payload result = sendRequest(vset);

		if (result.kind == 0)
		{
			WebNetGlobals.sessionManager.resetRecord();
			SessionStore.getInstance().put("isUpdate", "true");
		}

		return result.kind;
	}
	
	/**
	 * Sends the update request and copies the returned session id, uin, nickname, welcome text and
	 * version into the session store and update state. Errors are only logged, and with no decoded
	 * reply nothing is changed.
	 */
	private void updateHtml()
	{
		// A preload thread is created only when none exists.
		if (PreloadThread.instance == null)
		{
			new PreloadThread();
		}
		
		UpdateCS cs = null;
		UpdateSc sc = null;
		UpdateState updateState = UpdateState.getInstance();		
		SessionStore store = SessionStore.getInstance();
		
		try
		{
			cs = new UpdateCS();
			
			cs.setUin(store == null ? "" : store.get("uin") == null ? "" : (String)store.get("uin"));
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setVersion("V2.0");
			cs.setGameKey(WebNetGlobals.dataInit.m_GameKey);
			cs.setDeviceId(WebNetGlobals.deviceId != null ? WebNetGlobals.deviceId : "");
			 
			this.currentCall = WebNetGlobals.fetchAd("update");
			
			byte []data = null;
			
			if(this.currentCall != null && this.currentCall.send(cs.encode())){
				data = this.currentCall.receive();
			}
						
			// parse data
			if (data != null)
			{
				sc = new UpdateSc();				
				sc.readFrom(new WireInputStream(data));
				
				data = null;
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("UpdateHtml error ", e);
		}
		
		if (sc != null && sc.sid != null && !sc.sid.equals(""))
		{
			// This comparison must come before the put below, which overwrites the stored sid. A
			// new sid queues tasks 12 and then 9 on taskThread.
			if (store.get("sid") == null || !((String)store.get("sid")).equals(sc.sid))
				if (WebNetGlobals.taskThread != null)
				{
					WebNetGlobals.taskThread.pushTask(WebNetGlobals.taskThread.createTask(TASK_REPORT_PLAYER_GAME));
					WebNetGlobals.taskThread.pushTask(WebNetGlobals.taskThread.createTask(TASK_FLUSH_PENDING));
				}

			// The nickname is written only here. The empty-sid branch below clears sid and uin but
			// leaves nickName.
			store.put("sid", sc.sid);
			store.put("uin", sc.uin);
			store.put("nickName", sc.nickName);
		}
		else if (sc != null && (sc.sid == null || sc.sid.equals("")))
		{
			// An empty or null sid clears the stored session, so later requests send an empty uin.
			store.put("sid", null);
			store.put("uin", null);
		}
		if (sc != null && !sc.welcomeMsg.equals("") && WebNetGlobals.notifier != null)
		{
			WebNetGlobals.notifier.postTitle(sc.welcomeMsg);
		}
		if (sc!= null && sc.version != null && sc.version.length()> 0){
			// Example: server version 5, local 3 and cached 4 saves the URL and 5. A server
			// version of 4 with the same local and cached versions clears the update state.
			int version = Integer.parseInt(sc.version);
			// save only when the server version is newer than both the local and the cached version
			if(version > updateState.localVersion && version > updateState.cachedVersion){
				updateState.save(sc.url, version);
			}else{
				updateState.clear();
			}
		}
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;	
	}
	
	/**
	 * Sends the uin, game ids and current location fields. Errors are only logged and the reply is
	 * not read.
	 */
	private void reportGps()
	{
		ReportPlayerGpsCS cs = null;
		SessionStore store = SessionStore.getInstance();
		try
		{
			cs = new ReportPlayerGpsCS();
			cs.setUin(store == null ? "" : store.get("uin") == null ? "" : (String)store.get("uin"));
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setVersion("V2.0");
			cs.setGameKey(WebNetGlobals.dataInit.m_GameKey);
			GpsInfo infoEntity = new GpsInfo();
			// Same location fill as in sendRequest: fields set before a failing getter are kept.
			if(WebNetGlobals.locationInfo != null){
			   try{
				   infoEntity.setXCoord(Double.toString(LocationNetInfo.getLongitude()));
				   infoEntity.setYCoord(Double.toString(LocationNetInfo.getLatitude()));
				   infoEntity.setMcc((short)LocationNetInfo.getMcc());
				   infoEntity.setMnc((short)LocationNetInfo.getMnc());
				   infoEntity.setLac((short)LocationNetInfo.getLac());
				   infoEntity.setCellId((short)LocationNetInfo.getCellId());
				   infoEntity.setClientIp(Integer.toString(LocationNetInfo.getIpAddress()));
				   infoEntity.setWifiMac(LocationNetInfo.getMacAddress());
		       }catch (Exception e) {
		    	   WebNetLog.logError("UpdateGPS Get GPS info error ", e);
		       }
			}
			cs.setGpsInfo(infoEntity);
					
			this.currentCall = WebNetGlobals.fetchAd("ReportPlayerGps");
			
			// the response is read but not used
			if(this.currentCall != null && this.currentCall.send(cs.encode())){
				this.currentCall.receive();
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("UpdateGPS error ", e);
		}
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;
	}

	/**
	 * Reports the player and device id for this game. updateHtml queues this ahead of a flush
	 * whenever the session id changes.
	 */
	private void reportPlayerGame()
	{
		ReportPlayerGameCS cs = null;
		SessionStore store = SessionStore.getInstance();
		try
		{
			cs = new ReportPlayerGameCS();
			
			cs.setUin(store == null ? "" : store.get("uin") == null ? "" : (String)store.get("uin"));
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setVersion("V2.0");
			cs.setGameKey(WebNetGlobals.dataInit.m_GameKey);
			cs.setDeviceId(WebNetGlobals.deviceId != null ? WebNetGlobals.deviceId : "");
			 
			this.currentCall = WebNetGlobals.fetchAd("reportPlayerGame");
			
			// the response is read but not used
			if(this.currentCall != null && this.currentCall.send(cs.encode())){
				this.currentCall.receive();
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("UpdateHtml error ", e);
		}
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;	
	}
	/**
	 * Uploads the image bytes as jpeg with the message to updateImg, using the given URL suffix.
	 * One of three fixed titles is posted, chosen by reply status 0, 3 or anything else. No title
	 * is posted when there is no reply or webNetMain is null.
	 */
	private void syncMicBlog(String msg, byte[] imgData, String urlSuffix)
	{
		UpdateImgCs cs = null;
		UpdateImgSc sc = null;
		SessionStore store = SessionStore.getInstance();
		try
		{
			cs = new UpdateImgCs();
			
			cs.setUin(store == null ? "" : store.get("uin") == null ? "" : (String)store.get("uin"));
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setVersion("V2.0");
			cs.setGameKey(WebNetGlobals.dataInit.m_GameKey);
			cs.setImgData(imgData);
			cs.setImgType("jpeg");
			cs.setMsg(msg);	
			this.currentCall = WebNetGlobals.fetchAdWithSuffix("updateImg", urlSuffix);
			
			byte []data = null;
			
			if(this.currentCall != null && this.currentCall.send(cs.encode())){
				data = this.currentCall.receive();
			}
						
			// parse data
			if (data != null)
			{
				sc = new UpdateImgSc();				
				sc.readFrom(new WireInputStream(data));
				
				data = null;
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("SyncMicBlog error ", e);
		}

		if (sc != null && WebNetGlobals.webNetMain!= null)
		{
			switch(sc.status){
			case 0:			
				WebNetGlobals.notifier.postTitle("同步微博成功");
				break;
			case 3:
				WebNetGlobals.notifier.postTitle("您还没有开通微博！");
				break;
			default:
				WebNetGlobals.notifier.postTitle("同步微博失败");
				break;
			}
		}
		
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;		
	}

	/**
	 * Returns before any request when there is no session store. A reply status of 0 marks the
	 * store dirty; other statuses and failures change nothing.
	 */
	private void reportInstall()
	{
		ReportInstallCS cs = null;
		ReportInstallSC sc = null;
		SessionStore store = null;
		
		if( (store = SessionStore.getInstance()) == null )
			return;		
		
		try
		{
			cs = new ReportInstallCS();
			
			cs.setUin(store == null ? "" : store.get("uin") == null ? "" : (String)store.get("uin"));
			cs.setCpId(WebNetGlobals.dataInit.m_CPID);
			cs.setGameId(WebNetGlobals.dataInit.m_GameID);
			cs.setVersion("V2.0");
			cs.setGameKey(WebNetGlobals.dataInit.m_GameKey);
			cs.setDeviceId(WebNetGlobals.deviceId != null ? WebNetGlobals.deviceId : "");
			 
			this.currentCall = WebNetGlobals.fetchAd("reportInstall");
			
			byte []data = null;
			
			if(this.currentCall != null && this.currentCall.send(cs.encode())){
				data = this.currentCall.receive();
			}
						
			// parse data
			if (data != null)
			{
				sc = new ReportInstallSC();				
				sc.readFrom(new WireInputStream(data));
				
				data = null;
			}
		}
		catch (Exception e)
		{
			WebNetLog.logError("HadInstall error ", e);
		}
		
		if (sc != null)
		{
			switch(sc.status){
			case 0:			
				store.setDirty(true);
				break;
			default:
				break;
			}
		}
		
		if(this.currentCall != null)
			this.currentCall.disconnect();
		
		this.currentCall = null;	
	}
	
	/**
	 * The single connection used by whichever handler is running. Each handler disconnects and
	 * clears it before returning.
	 */
	private HttpNetConnection currentCall = null;
	
	/**
	 * Set by the first pushTask and cleared by the stop task. stopTask and pushTask read it from
	 * other threads.
	 */
	private boolean running = false;

	/**
	 * Tasks in arrival order. pushTask adds them and run removes from the head, both under this
	 * object's lock.
	 */
	private Vector taskQueue = new Vector();

	/**
	 * The task being handled. It is kept across offline passes so it still runs once the network
	 * returns.
	 */
	private Json currentTask = null;
}
