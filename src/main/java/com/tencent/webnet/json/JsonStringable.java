package com.tencent.webnet.json;

/**
 * An object that gives its own JSON text.
 */
public interface JsonStringable {
	String toJsonString();
}
