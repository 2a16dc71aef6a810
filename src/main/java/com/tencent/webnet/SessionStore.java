/*
 * Keeps the session's key/value data, and in debug mode a Registry, in one lazily created
 * singleton. getInstance first tries the copy on file. It builds a fresh store, seeded with
 * isUpdate "false", only when none can be read. Field access locks on the instance, but the static
 * instance field is not locked.
 */
package com.tencent.webnet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key/value store, persisted as one whole object under STORE_NAME through FileStore.
 * Every put, and each registry change, rewrites the whole object, so stored values must be
 * serializable.
 */
final class SessionStore implements Serializable {
	
	/**
	 * The new store is written out at once, so a later getInstance in a new process reads it from
	 * the file instead of building another.
	 */
	private SessionStore(){
		values = new HashMap();
		if (WebNetGlobals.debugMode) {
			registry = new Registry();
		}
		
		put(KEY_IS_UPDATE, "false");
		
		save();
	}
	
    protected static SessionStore getInstance() {
        if(instance == null) {
        	// A stored copy keeps the values and registry it was saved with, even if debugMode now
        	// differs, because deserialization does not run the constructor.
        	instance = (SessionStore)FileStore.readObject(STORE_NAME);
            if(instance == null) {
            	instance = new SessionStore();
            }
        }
        if(instance == null) {
            WebNetLog.logError("MySql Create error!", null);
        }
        return instance;
    }
    
    /**
     * Writes the current data before dropping the singleton, so the next getInstance reloads the
     * saved copy.
     */
    protected final void clear(){
    	save();
    	instance = null;
    }   
    
    protected final void put(String key, Object value){
    	synchronized(this){
	        if(values == null) {
	        	values = new HashMap();
	        }
			values.put(key, value);
    	}
    	save();
    }
    
    protected final Object get(String key){
    	synchronized(this){
	        // A missing key and a key mapped to null both return null.
	        if(values == null || !values.containsKey(key)){
	        	return null;
	        } else {
	        	return values.get(key);
	        }
    	}
    }  
     
    private boolean save(){
    	synchronized(this){
    		return FileStore.writeObject(STORE_NAME, this);
    	}
    }
    
    private static boolean removeStored(){
    	return FileStore.deleteFile(STORE_NAME);
    }
    
	protected final Registry getRecord(){
		synchronized(this){
			if (WebNetGlobals.debugMode) {
				return registry;
			}else {
				return null;
			}
		}
	}
	
	protected final void resetRecord() {
		synchronized(this){
			if (WebNetGlobals.debugMode) {
				this.registry = new Registry();
				save();
			}
		}
	}
	
	protected final void addRecordPair(int cmd, int seq) {
		synchronized(this){
			if (WebNetGlobals.debugMode) {
				if(this.registry==null) {
					this.registry = new Registry();
				}
				// Saves only when putVersion returns true.
				if(this.registry.putVersion((short)cmd, seq))save();
			}
		}
	}
	
	protected final void addRecordFlag(int cmd) {
		synchronized(this){
			if (WebNetGlobals.debugMode) {
				if(this.registry==null) {
					this.registry = new Registry();
				}
				// Saves only when addEntry returns true.
				if(this.registry.addEntry((short)cmd))save();
			}
		}
	}
	
	protected final void addRecordName(String name) {
		synchronized(this){
			if (WebNetGlobals.debugMode) {
				if(this.registry==null) {
					this.registry = new Registry();
				}
				this.registry.setTag(name);
				save();
			}
		}
	}
	
	protected final boolean isDirty(){
		synchronized(this){
			return dirty;
		}
	}

	/**
	 * The dirty flag is part of the saved object, so it survives a reload.
	 */
	protected final void setDirty(boolean b){
		synchronized(this){
			dirty = b;
			save();
		}
	}

	protected final boolean hasSid() {
		Object sid = get(SessionStore.KEY_SID);
		// A sid that is missing or empty counts as absent; a non-String value would throw
		// ClassCastException.
		if ((sid == null) || (((String) (sid)).equals(""))) {
			return false;
		} else {
			return true;
		}
	}
    
    private static SessionStore instance = null;
    private static final String STORE_NAME = "mysql";
    private Map values = null;
    private Registry registry = null;
	private boolean dirty = false;
	private static String KEY_SID = "sid";
	private static String KEY_UIN = "uin";
	private static String KEY_NICK_NAME = "nickName";
	private static String KEY_IS_UPDATE = "isUpdate";
	
}
