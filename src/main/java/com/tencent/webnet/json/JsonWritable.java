package com.tencent.webnet.json;

import java.io.IOException;
import java.io.Writer;

/**
 * An object that writes its own JSON text.
 */
public interface JsonWritable {
	void writeJsonString(Writer writer) throws IOException;
}
