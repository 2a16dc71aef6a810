/*
 * Created by Payload for each added item, with two short codes and a string.
 */
package com.tencent.webnet;

public final class RequestItem {
	RequestItem(final Payload payload, final short first, final short second, final String value) {
	}
	
	private Payload payload;
	private short first;
	private short second;
	private String value;
}
