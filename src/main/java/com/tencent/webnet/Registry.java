/*
 * Keeps two serializable lists keyed by short code: VersionStamps, where a code keeps only its
 * highest version, and EntryStamps, where a code may appear once. Both lists are created on first
 * use. putVersion and addEntry report with a boolean whether their list changed.
 */
package com.tencent.webnet;

import java.io.Serializable;
import java.util.Vector;

final class Registry implements Serializable {
	protected Vector versions = null;
	protected Vector entries = null;
    protected String tag = "";
	Registry() {
	}
	
	protected final boolean putVersion(final short code, final int version) {
		if(this.versions == null) {
			this.versions = new Vector();
		}
        for(int index = 0; index < this.versions.size(); ++index) {
			VersionStamp stamp = (VersionStamp)this.versions.get(index);
			if(stamp.code == code) {
				// Only a newer version replaces the stored one
				if(version <= stamp.version) {
					return false;
				}
				// Replacing the stamp also refreshes its time. Example: with 3 stored, putting 3
				// returns false and putting 4 returns true.
				this.versions.set(index, new VersionStamp(this, code, version));
				return true;
			}
		}
        // A code not seen yet is appended.
        if(this.versions.add(new VersionStamp(this, code, version))) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected final boolean addEntry(final short code) {
		if(this.entries == null) {
			this.entries = new Vector();
		}
        // Linear scan; the first stamp is kept, and a repeat returns false without touching its
        // time.
        for(int index = 0; index < this.entries.size(); ++index) {
			if(((EntryStamp)this.entries.get(index)).code == code) {
				return false;
			}
		}
        if(this.entries.add(new EntryStamp(this, code))) {
			return true;
		}
		else {
			return false;
		}
	}
	
	protected final boolean setTag(final String tag) {
		this.tag = tag;
		return true;
	}
}
