/*
 * Records a short code and a version number with the second the stamp was created.
 */
package com.tencent.webnet;

import java.io.Serializable;

public final class VersionStamp implements Serializable {
	VersionStamp(final Registry registry, final short code, final int version) {
		this.code = code;
        this.version = version;
		// Seconds since the epoch
		this.time = ((int)(System.currentTimeMillis() / 1000L));
	}
	
	protected short code;
	/**
	 * Registry.putVersion compares this; only a strictly larger value replaces the stamp.
	 */
	protected int version;
	protected int time;
    private Registry registry;
}
