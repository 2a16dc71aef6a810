package com.tencent.webnet.json;

import com.tencent.webnet.Json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * A List as a JSON array, each element through Json.writeValue.
 */
public final class JsonListWriter {
	public static void writeJsonString(List list, Writer writer) throws IOException {
		if(list == null) {
			writer.write("null");
			return;
		}
		writer.write('[');
		for(Iterator it = list.iterator(); it.hasNext();) {
			Json.writeValue(it.next(), writer);
			if(it.hasNext()) {
				writer.write(',');
			}
		}
		writer.write(']');
	}

	public static String toJsonString(List list) {
		StringWriter writer = new StringWriter();
		try {
			writeJsonString(list, writer);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
		return writer.toString();
	}
}
