/*
 * Round-trips the request and reply structs through encode() and readFrom into a fresh instance,
 * reads single tags straight out of an encoded struct, and checks that a missing required tag or a
 * wrong field type raises DecodeException. A second part walks JceBufferReader over bytes written
 * by WireOutputStream, checking each value's tag, type and the reader's byte position. make()
 * reaches each struct's private all-fields constructor by reflection. assertRoundTrip builds the
 * empty struct through the no-argument constructor and compares the two with equals.
 */
package com.a.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.a.c.b.DecodeException;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.jce.struct.TaggedInt;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

/**
 * The tagged codec in com.a.c.b: every struct TaskThread sends or reads survives encode() and
 * readFrom(new WireInputStream(bytes)), decode errors throw DecodeException, and JceBufferReader reads what
 * WireOutputStream writes.
 */
public class CodecTest
{
	/** Builds a struct through its private all-fields constructor. */
	private static <T> T make(Class<T> type, Object... args) throws Exception
	{
		// Takes the first declared constructor whose parameter count matches, so argument types
		// are only checked when newInstance runs; a struct with two constructors of the same arity
		// could be built with either.
		for (Constructor<?> ctor : type.getDeclaredConstructors())
		{
			if (ctor.getParameterCount() == args.length)
			{
				// The all-fields constructors are private, so access is opened before calling
				// newInstance.
				ctor.setAccessible(true);
				// Reflection unboxes and widens arguments but never narrows them, which is why
				// callers cast short fields with (short): an Integer passed for a short parameter
				// makes newInstance throw IllegalArgumentException.
				return type.cast(ctor.newInstance(args));
			}
		}
		// Reached when no constructor has that many parameters, for instance when a struct gains a
		// field and a call here is not updated.
		throw new AssertionError("no constructor with " + args.length + " arguments in " + type);
	}

	/** Encodes the struct, decodes the bytes into a new one and checks both are equal. */
	private static <T extends WireStruct> T assertRoundTrip(T sent) throws Exception
	{
		// Needs a no-argument constructor reachable without setAccessible; readFrom then
		// overwrites the fresh instance's defaults.
		WireStruct back = sent.getClass().getDeclaredConstructor().newInstance();
		back.readFrom(new WireInputStream(sent.encode()));
		// Depends on the struct's equals covering every field; a field dropped by encode or
		// readFrom is only caught if equals compares it.
		assertEquals(sent, back);
		// Returns the sent struct, not the decoded one, so callers can encode it again.
		return sent;
	}

	private static GpsInfo gps() throws Exception
	{
		// Eight values, matching the eight fields JceBufferReader finds in this struct later; the
		// negative short checks that the sign survives the codec.
		return make(GpsInfo.class, "116.397", "39.908", (short)460, (short)1, (short)-25536, (short)40, "3232235777", "00:1a:2b:3c:4d:5e");
	}

	private static ArrayList list(Object... elements)
	{
		// Copies into a real java.util.ArrayList, since Arrays.asList returns a fixed-size list of
		// a different class.
		return new ArrayList(Arrays.asList(elements));
	}

	@Test
	public void loginRequestAndReplyRoundTrip() throws Exception
	{
		// The ints 100000 and 300 are boxed as Integer and passed to int parameters, which
		// reflection unboxes.
		assertRoundTrip(make(UpdateCS.class, "10001", 100000, 300, "V2.0", "key", "IMEI-865"));
		// A welcome message over 255 GBK bytes takes the four-byte length form.
		char[] longText = new char[200];
		// Each '欢' is two bytes in GBK, so 200 of them make 400 bytes, well past 255.
		Arrays.fill(longText, '欢');
		UpdateSc sc = assertRoundTrip(make(UpdateSc.class, "V2.1", "http://example.invalid/g", "sid-1", "10001", "玩家一号", new String(longText)));
		// The welcome text alone is 400 bytes, so an encoded struct of 400 bytes or less would
		// mean the text was cut short.
		assertTrue(sc.encode().length > 400);
	}

	@Test
	public void updateDataRequestAndReplyRoundTrip() throws Exception
	{
		UpdateDataCS cs = new UpdateDataCS();
		cs.setUin("10001");
		cs.setCpId(7);
		cs.setGameId(70000);
		cs.setVersion("V2.0");
		cs.setGameKey("key");
		// The second score has a negative value and a zero time, so both go through list-of-struct
		// encoding.
		cs.setScoreVector(list(new ScoreInfo((short)1, 123456, 1300000000), new ScoreInfo((short)2, -5, 0)));
		cs.setAchVector(list(new AchInfo((short)300, 1300000001)));
		cs.setPrivateData("存档");
		cs.setGpsInfo(gps());
		assertRoundTrip(cs);
		// A read for one tag skips the fields before it, lists of structs included.
		WireInputStream reader = new WireInputStream(cs.encode());
		// Tag 7 holds privateData; reading it first makes the reader skip tags 0 to 6, the two
		// lists among them.
		assertEquals("存档", reader.readString(7, true));
		// Continues after tag 7: the struct read fills the given GpsInfo and returns it, compared
		// with a fresh gps().
		assertEquals(gps(), reader.read(new GpsInfo(), 8, true));

		AchResult first = make(AchResult.class, (short)1, (short)0, "ok");
		AchResult second = make(AchResult.class, (short)300, (short)-1, "失败");
		// The same struct is placed in both lists, so it is encoded twice in one message.
		assertRoundTrip(make(UpdateDataSc.class, (short)1, list(first, second), list(second), (short)2));
	}

	@Test
	public void otherRequestsAndRepliesRoundTrip() throws Exception
	{
		assertRoundTrip(make(GetGamePrivateDataCS.class, "10001", 7, 70000, "V2.0", "key"));
		assertRoundTrip(make(GetGamePrivateDataSC.class, 1, "私有数据", "ok"));
		// 300 bytes take the byte array past 255 too, and (byte)k wraps from 127 to -128, so
		// negative bytes are covered.
		byte[] image = new byte[300];
		for (int k = 0; k < image.length; k++)
			image[k] = (byte)k;
		assertRoundTrip(make(UpdateImgCs.class, "10001", 7, 70000, "V2.0", "key", image, "png", "头像"));
		// A negative result code.
		assertRoundTrip(make(UpdateImgSc.class, -1));
		assertRoundTrip(make(ReportInstallCS.class, "10001", 7, 70000, "V2.0", "key", "IMEI-865"));
		assertRoundTrip(make(ReportInstallSC.class, 200));
		assertRoundTrip(make(ReportBugDataCS.class, "10001", 7, 70000, "V2.0", "key", "NullPointerException at 头"));
		assertRoundTrip(make(ReportPlayerGpsCS.class, "10001", 7, 70000, "V2.0", "key", gps()));
		assertRoundTrip(make(ReportPlayerGameCS.class, "10001", 7, 70000, "V2.0", "key", "IMEI-865"));
	}

	@Test
	public void missingAndMismatchedFields() throws Exception
	{
		// UpdateSc leaves out a null welcomeMsg (tag 5, optional): the rest reads and it stays "".
		UpdateSc sc = new UpdateSc();
		// The last constructor argument is welcomeMsg; passing null makes encode leave its tag out
		// rather than fail.
		sc.readFrom(new WireInputStream(make(UpdateSc.class, "V2.1", "u", "s", "10001", "n", null).encode()));
		assertEquals("10001", sc.uin);
		// The absent optional tag leaves welcomeMsg as "", not null.
		assertEquals("", sc.welcomeMsg);

		// A search stops at a higher tag, so a missing optional field does not swallow the next one.
		WireOutputStream out = new WireOutputStream();
		// Only tags 0 and 2 are written; tag 1 is absent.
		out.write("V2.1", 0);
		out.write(9, 2);
		WireInputStream reader = new WireInputStream(out.toByteArray());
		assertEquals("V2.1", reader.readString(0, true));
		// Not required: the next tag is 2, higher than 1, so the search stops, "" comes back and
		// tag 2 stays unread.
		assertEquals("", reader.readString(1, false));
		// The int first argument picks the int read, so tag 2 is still found after the failed
		// search for tag 1.
		assertEquals(9, reader.read(0, 2, true));

		out = new WireOutputStream();
		out.write("V2.1", 0);
		try
		{
			// Only tag 0 exists and UpdateSc requires tag 1, so readFrom must throw.
			new UpdateSc().readFrom(new WireInputStream(out.toByteArray()));
			fail("tag 1 is required");
		}
		catch (DecodeException expected)
		{
		}
		try
		{
			// Tag 0 holds a string, so an int read of it throws instead of converting.
			new WireInputStream(out.toByteArray()).read(0, 0, true);
			fail("a string is not an int");
		}
		catch (DecodeException expected)
		{
		}
	}

	@Test
	public void jceBufferReaderReadsWriterOutput() throws Exception
	{
		WireOutputStream out = new WireOutputStream();
		// 100 fits in one byte, -300 needs two and 100000 needs four.
		out.write(100, 0);
		out.write(-300, 1);
		out.write(100000, 2);
		// Tag 20 is written before tag 3: the reader returns values in stream order, not tag
		// order, so all four ints come out first.
		out.write(0, 20);
		out.write("中文", 3);
		out.write(list(new ScoreInfo((short)1, 500, 0), new ScoreInfo((short)2, 600, 0)), 4);
		out.write(gps(), 5);
		out.write(new byte[] {1, -2, 3}, 6);
		// JceBufferReader's byte[] constructor is private.
		Constructor<JceBufferReader> ctor = JceBufferReader.class.getDeclaredConstructor(byte[].class);
		ctor.setAccessible(true);
		JceBufferReader reader = ctor.newInstance(out.toByteArray());

		// Each int takes its smallest form: head plus 1, 2 or 4 bytes, and a two-byte head alone for 0 at tag 20.
		int[][] ints = {{0, 100, 2}, {1, -300, 5}, {2, 100000, 10}, {20, 0, 12}};
		for (int[] expected : ints)
		{
			// Int values come back as TaggedInt, carrying their tag.
			TaggedInt value = (TaggedInt)reader.readValue();
			assertEquals(expected[0], value.getTag());
			assertEquals(expected[1], value.intValue());
			assertEquals(expected[2], reader.buffer.position());
		}
		assertEquals("中文", reader.readValue().getValue());

		// A list comes back as an array of TaggedValue, and each struct element as a Map from
		// field tag to value.
		com.jce.struct.TaggedValue[] scores = (com.jce.struct.TaggedValue[])reader.readValue().getValue();
		assertEquals(2, scores.length);
		// Field tag 1 of the second ScoreInfo holds 600.
		assertEquals(600, ((TaggedInt)((Map)scores[1].getValue()).get(1)).intValue());

		com.jce.struct.TaggedValue struct = reader.readValue();
		Map fields = (Map)struct.getValue();
		assertEquals(5, struct.getTag());
		// One entry for each of the eight values given to make() in gps().
		assertEquals(8, fields.size());
		assertEquals("00:1a:2b:3c:4d:5e", ((com.jce.struct.TaggedValue)fields.get(7)).getValue());
		// The short -25536 reads back as a TaggedInt with the same negative value.
		assertEquals(-25536, ((TaggedInt)fields.get(4)).intValue());

		assertArrayEquals(new byte[] {1, -2, 3}, (byte[])reader.readValue().getValue());
		// After the byte array at tag 6 the buffer is used up, and readValue answers null.
		assertNull(reader.readValue());
	}
}
