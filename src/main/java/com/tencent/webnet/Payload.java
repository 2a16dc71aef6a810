/*
 * Holds a kind and sub-kind code with two optional lists of RequestItem entries; Notifier posts it
 * as the obj of request messages.
 */
package com.tencent.webnet;

import java.util.Vector;

public final class Payload {
	
	protected short kind = 0;

    private Vector primaryItems = null;
	private Vector secondaryItems = null;
	
	protected short subKind;
	private String text;
	
	Payload() {
	}

    protected final boolean addPrimary(final short first, final short second, final String value) {
		// Each list is created on first add, so both stay null until used; Vector.add returns true
		// here.
		if(this.primaryItems == null) {
			this.primaryItems = new Vector();
		}
		return this.primaryItems.add(new RequestItem(this, first, second, value));
	}
	
	protected final boolean addSecondary(final short first, final short second, final String value) {
		if(this.secondaryItems == null) {
			this.secondaryItems = new Vector();
		}
		return this.secondaryItems.add(new RequestItem(this, first, second, value));
	}
	
	protected final boolean accept(final String value) {
		// Returns true for any value; the argument is ignored.
		return true;
	}
}
