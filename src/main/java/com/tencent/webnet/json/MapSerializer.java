package com.tencent.webnet.json;

import com.tencent.webnet.Json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;

/**
 * A Map as a JSON object: keys as escaped strings, values through Json.writeValue.
 */
public final class MapSerializer {
	public static void writeJsonString(Map map, Writer writer) throws IOException {
		if(map == null) {
			writer.write("null");
			return;
		}
		writer.write('{');
		for(Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			writer.write('"');
			writer.write(Json.escape(String.valueOf(entry.getKey())));
			writer.write("\":");
			Json.writeValue(entry.getValue(), writer);
			if(it.hasNext()) {
				writer.write(',');
			}
		}
		writer.write('}');
	}

	public static String toJsonString(Map map) {
		StringWriter writer = new StringWriter();
		try {
			writeJsonString(map, writer);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
		return writer.toString();
	}
}
