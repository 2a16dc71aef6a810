/*
 * Turns Java values into JSON text, either streamed to a Writer or returned as a String, and
 * escapes strings for JSON. Both serializers test types in a fixed order: Double and Float come
 * before the general Number case because they are Numbers too. Maps and lists are handed to
 * json-simple's static JSONObject and JSONArray writers. escape wraps escapeInto with a fresh
 * buffer. Instances also hold an indexed list of values filled by addValue and read by getValue.
 */
package com.tencent.webnet;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;
import org.json.simple.JSONStreamAware;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class Json {
	protected Json(TaskThread taskThread) {
		this.values = new Vector();
	}
	
	protected final void addValue(final Object value) {
		this.values.add(value);
	}
	
	/**
	 * An index that is negative or not below size() gives null instead of throwing, so a stored
	 * null cannot be told apart from a miss.
	 */
	protected final Object getValue(final int index) {
		if(index >= 0 && index < this.values.size()) {
			return this.values.get(index);
		}
		return null;
	}
	
	public Json() {
		super();
		this.values = new Vector();
	}
	
	/**
	 * Infinite and NaN have no JSON form and are written as null. JSONStreamAware is checked before
	 * JSONAware. Unknown types fall back to toString without quotes.
	 */
	public static void writeValue (Object object, Writer writer) throws IOException {
		// A Java null becomes the JSON literal null.
		if(object == null) {
			writer.write("null");
		}
		else if(object instanceof String) {
			// 34 is the double-quote character; the escaped text goes between the two quotes.
			writer.write(34);
			writer.write(Json.escape(((String)object)));
			writer.write(34);
		}
		else if(object instanceof Double) {
			// Finite values use Double.toString, for example 1.5 gives 1.5 and 1e20 gives 1.0E20.
			if(!((Double)object).isInfinite() && !((Double)object).isNaN()) {
				writer.write(object.toString());
				return;
			}
			writer.write("null");
		}
		else if(object instanceof Float) {
			if(!((Float)object).isInfinite() && !((Float)object).isNaN()) {
				writer.write(object.toString());
				return;
			}
			writer.write("null");
		}
		else if(object instanceof Number) {
			// Reached only by Number types other than Double and Float, such as Integer or Long.
			writer.write(object.toString());
		}
		else if(object instanceof Boolean) {
			writer.write(object.toString());
		}
		else if(object instanceof JSONStreamAware) {
        	((JSONStreamAware)object).writeJSONString(writer);
		}
		else if(object instanceof JSONAware) {
        	writer.write(((JSONAware)object).toJSONString());
		}
		else if(object instanceof Map) {
            JSONObject.writeJSONString(((Map)object), writer);
        }
		else if(object instanceof List) {
            JSONArray.writeJSONString(((List)object), writer);
		}
		else {
        	writer.write(object.toString());
		}
	}
	
	/**
	 * Same mapping as writeValue except that JSONStreamAware is not checked. Such objects go
	 * through JSONAware or toString.
	 */
	public static String toJsonString(Object object) {
		if(object == null) {
			return "null";
		}
		if(object instanceof String) {
			// Example: the input a/b comes back as "a\/b" with the quotes, because escapeInto also
			// escapes the slash.
			return "\"" + Json.escape(((String)object)) + "\"";
		}
		if(object instanceof Double) {
			if(!((Double)object).isInfinite() && !((Double)object).isNaN()) {
				return object.toString();
			}
			return "null";
		}
		if(object instanceof Float) {
			if(!((Float)object).isInfinite() && !((Float)object).isNaN()) {
				return object.toString();
			}
			return "null";
		}
		if(object instanceof Number) {
			return object.toString();
		}
		if(object instanceof Boolean) {
			return object.toString();
		}
		if(object instanceof JSONAware) {
			return ((JSONAware)object).toJSONString();
		}
		if(object instanceof Map) {
			return JSONObject.toJSONString(((Map)object));
		}
		if(object instanceof List) {
			return JSONArray.toJSONString(((List)object));
		}
		return object.toString();
	}
	
	public static String escape (String str) {
		// Null input gives null rather than the text null; escapeInto itself needs a non-null
		// string.
		if(str == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		Json.escapeInto(str, buffer);
		return buffer.toString();
	}
	
	public static void escapeInto (String str, StringBuffer buffer) {
        // Works one UTF-16 char at a time, so a surrogate pair falls outside the escaped ranges
        // and passes through as two unchanged chars.
        for(int index = 0; index < str.length(); ++index) {
			char ch = str.charAt(index);
			switch(ch) {
				// Short escapes cover backspace, tab, newline, form feed and carriage return, then
				// quote (34), slash (47) and backslash (92).
				case 8: {
					buffer.append("\\b");
					break;
				}
				case 9: {
					buffer.append("\\t");
					break;
				}
				case 10: {
					buffer.append("\\n");
					break;
				}
				case 12: {
					buffer.append("\\f");
					break;
				}
				case 13: {
					buffer.append("\\r");
					break;
				}
				case 34: {
					buffer.append("\\\"");
					break;
				}					
				case 47: {
					buffer.append("\\/");
					break;
				}
				case 92: {
					buffer.append("\\\\");
					break;
				}
				default: {
					// Control characters and the U+2000..U+20FF block are written as \\uXXXX
					if(ch >= 0 && ch <= 31 || ch >= 127 && ch <= 159 || ch >= 8192 && ch <= 8447) {
						// Example: char 0x1F gives hex 1f, padded and upper-cased to 001F, so a
						// backslash, u and 001F are written.
						String hex = Integer.toHexString(ch);
						buffer.append("\\u");
						// Pads to four hex digits; U+2028 already has four and needs no padding.
						for(int pad = 0; pad < 4 - hex.length(); ++pad) {
							buffer.append('0');
						}
						buffer.append(hex.toUpperCase());
						break;
					}
					// Everything else, including non-ASCII letters, is copied as is.
					buffer.append(ch);
					break;
				}
			}
		}
	}
	
	/**
	 * Backing list for addValue and getValue; Vector synchronizes each call.
	 */
	private Vector values;
	private TaskThread parent;
	protected int depth;
}
