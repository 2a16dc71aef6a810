/*
 * Records a short code with the second it was created; Registry.addEntry keeps one such stamp per
 * code.
 */
package com.tencent.webnet;

import java.io.Serializable;

public final class EntryStamp implements Serializable {
	EntryStamp(final Registry registry, final short code) {
        this.code = code;
		// Seconds since the epoch
		this.time = ((int)(System.currentTimeMillis() / 1000L));
	}
	
	protected short code;
	protected int time;
    private Registry registry;
}
