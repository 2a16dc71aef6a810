/*
 * Computes MD5 digests of strings, byte arrays and streams. Each digest calls reset first. It then
 * feeds data through update or updateStream, which fill the 64-byte buffer and run transform on
 * each full block. Last, finish pads the data, appends the bit length and writes state
 * little-endian into digestBytes. state, bitCount, buffer and digestBytes belong to the instance,
 * so each static helper makes a fresh instance. A returned array is that instance's own field, and
 * its next digest overwrites it. hexToBytes is a separate decoder for hex text.
 */
package com.tencent.webnet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class Md5Digest {

	/**
	 * Digest a string, encoded with the platform default charset, with MD5
	 * algorithm, generate 16-byte (128bits) digest
	 * 
	 * @param str
	 *            - a String to be signed.
	 * @return byte[] - MD5 digest.
	 */
	private byte[] digestStringBytes(String str) {
		// Uses the platform default charset, so the digest of non-ASCII text can differ between
		// devices; md5Hex encodes with ISO-8859-1 instead.
		return digestBytes(str.getBytes());
	}

	/**
	 * Digest byte array with MD5 algorithm, generate 16-byte (128bits) digest.
	 * 
	 * @param bytes
	 *            - a byte[] to be signed.
	 * @return byte[] - MD5 digest.
	 */
	private byte[] digestBytes(byte[] bytes) {
		// reset is needed because state and bitCount carry over from any earlier digest on this
		// instance.
		reset();

		InputStream s = new ByteArrayInputStream(bytes);
		// The array is wrapped in a stream so the same block logic serves both arrays and streams.
		updateStream(s, bytes.length);

		finish();

		return digestBytes;
	}

	/**
	 * Digest inputstream with MD5 algorithm, generate 16-byte (128bits)
	 * digest.
	 * 
	 * @param is
	 *            - InputStream to be signed.
	 * @return byte[] - MD5 digest.
	 */
	private byte[] digestStream(InputStream is, long length) {
		reset();

		boolean eof = updateStream(is, length);
		if (!eof) {
			// Sixteen zero bytes signal a failed read; finish is skipped, so the state stays
			// mid-digest until the next reset.
			return new byte[16];
		}

		finish();

		return digestBytes;
	}

	/**
	 * Constructor.
	 */
	public Md5Digest() {
		reset();
	}

	/**
	 * Shift amounts for the transform rounds.
	 */
	private static int SHIFT_R1_0 = 7, SHIFT_R1_1 = 12, SHIFT_R1_2 = 17, SHIFT_R1_3 = 22;
	private static int SHIFT_R2_0 = 5, SHIFT_R2_1 = 9, SHIFT_R2_2 = 14, SHIFT_R2_3 = 20;
	private static int SHIFT_R3_0 = 4, SHIFT_R3_1 = 11, SHIFT_R3_2 = 16, SHIFT_R3_3 = 23;
	private static int SHIFT_R4_0 = 6, SHIFT_R4_1 = 10, SHIFT_R4_2 = 15, SHIFT_R4_3 = 21;

	/**
	 * Zeroes the 64-bit bit count, with the low word in bitCount[0] and the high word in
	 * bitCount[1], and loads the MD5 initial chaining values, so every digest must start here.
	 */
	private void reset() {
		bitCount[0] = 0;
		bitCount[1] = 0;
		state[0] = 0x67452301L;
		state[1] = 0xefcdab89L;
		state[2] = 0x98badcfeL;
		state[3] = 0x10325476L;
	}

	/**
	 * Round-1 mix: takes bits of c where b is set and bits of d where b is clear.
	 */
	private static long roundF(long b, long c, long d) {
		return (b & c | ~b & d);
	}

	/**
	 * Round-2 mix: takes bits of b where d is set and bits of c where d is clear.
	 */
	private static long roundG(long b, long c, long d) {
		return (b & d | c & ~d);
	}

	/**
	 * Round-3 mix: the bitwise parity of the three words.
	 */
	private static long roundH(long b, long c, long d) {
		return (b ^ c ^ d);
	}

	/**
	 * Round-4 mix: c xor (b or not d).
	 */
	private static long roundI(long b, long c, long d) {
		return (c ^ (b | ~d));
	}

	/**
	 * Computes b + rotl(a + f(b,c,d) + x + t, s). The int casts make the rotate act on the low 32
	 * bits; higher bits that build up in the longs have no effect, because encodeState writes only
	 * the low four bytes of each word.
	 */
	private long stepFF(long a, long b, long c, long d, long x, long s, long t) {
		a += roundF(b, c, d) + x + t;
		a = (int) a << (int) s | (int) a >>> (int) (32 - s);
		a += b;
		return a;
	}

	/**
	 * Same step shape as stepFF, using the round-2 mix.
	 */
	private long stepGG(long a, long b, long c, long d, long x, long s, long t) {
		a += roundG(b, c, d) + x + t;
		a = (int) a << (int) s | (int) a >>> (int) (32 - s);
		a += b;
		return a;
	}

	/**
	 * Same step shape as stepFF, using the round-3 mix.
	 */
	private long stepHH(long a, long b, long c, long d, long x, long s, long t) {
		a += roundH(b, c, d) + x + t;
		a = (int) a << (int) s | (int) a >>> (int) (32 - s);
		a += b;
		return a;
	}

	/**
	 * Same step shape as stepFF, using the round-4 mix.
	 */
	private long stepII(long a, long b, long c, long d, long x, long s, long t) {
		a += roundI(b, c, d) + x + t;
		a = (int) a << (int) s | (int) a >>> (int) (32 - s);
		a += b;
		return a;
	}

	/**
	 * Update the digest with the input stream
	 * 
	 * @param is
	 *            The given input stream.
	 * @return boolean - update successful or not.
	 */
	private boolean updateStream(InputStream is, long length) {
		byte[] buffer = new byte[64];
		// The number of bytes already waiting in this.buffer, taken from the running byte count
		// mod 64.
		int index = (int) (bitCount[0] >>> 3) & 0x3f;

		// Adds length*8 to the low word; if the sum is smaller than the amount added, the word
		// wrapped, so one is carried into the high word, and the next step adds the bits of
		// length*8 above the low 32.
		if ((bitCount[0] += length << 3) < (length << 3)) {
			bitCount[1]++;
		}
		bitCount[1] += length >>> 29;

		int partLen = 64 - index;
		int i = 0;

		// Example with an empty buffer and length 100: partLen is 64, the first 64 bytes fill
		// this.buffer and are transformed, the loop stops because 64+63 is not below 100, and the
		// last 36 bytes stay buffered at offset 0.
		if (length >= partLen) {
			// Only partLen bytes are read first, to complete the partly filled buffer before any
			// full block is read.
			byte[] buf = new byte[partLen];

			try {
				is.read(buf, 0, partLen);
			} catch (Exception e) {
				return false;
			}

			copyBytes(this.buffer, buf, index, 0, partLen);

			transform(this.buffer);
			i = partLen;
			// Full 64-byte blocks pass through the local buffer and do not touch this.buffer.
			while (i + 63 < length) {
				try {
					is.read(buffer);
				} catch (Exception e) {
					return false;
				}
				transform(buffer);
				i += 64;
			}

			// After at least one transform, the leftover bytes start a fresh block at offset 0.
			index = 0;
		} else {
			i = 0;
		}

		// length - i is at most 63 here, so the remaining bytes fit after index in the block
		// buffer.
		byte remain[] = new byte[(int) (length - i)];
		try {
			is.read(remain);
		} catch (Exception e) {
			return false;
		}
		copyBytes(this.buffer, remain, index, 0, remain.length);

		return true;
	}

	/** Update the digest with the bytes. */
	private void update(byte bytes[], int size) {
		byte[] buffer = new byte[64];
		// Same block logic as updateStream, but copying from an in-memory array; finish uses it
		// for the padding and the length bytes.
		int index = (int) (bitCount[0] >>> 3) & 0x3f;

		if ((bitCount[0] += size << 3) < (size << 3)) {
			bitCount[1]++;
		}
		bitCount[1] += size >>> 29;

		int partLen = 64 - index;
		int i;

		if (size >= partLen) {
			copyBytes(this.buffer, bytes, index, 0, partLen);

			transform(this.buffer);

			// Example with 10 bytes buffered and size 120: partLen 54 completes the first block,
			// bytes 54 to 117 form a second block, and the last 2 bytes are buffered at offset 0.
			for (i = partLen; i + 63 < size; i += 64) {
				copyBytes(buffer, bytes, 0, i, 64);

				transform(buffer);
			}

			index = 0;
		} else {
			i = 0;
		}

		copyBytes(this.buffer, bytes, index, i, size - i);
	}

	/** Pads the message, appends the bit count and stores the 16-byte digest. */
	private void finish() {
		// The bit count is encoded before padding because the padding updates change bitCount.
		byte[] bits = new byte[8];
		encodeState(bits, bitCount, 8);

		int index = (int) (bitCount[0] >>> 3) & 0x3f;
		// Pads until the buffered length is 56 mod 64, which leaves 8 bytes for the length.
		// Examples: with 3 bytes buffered, padLen is 53 and one final block follows; with 60
		// buffered, padLen is 60, and those 120 bytes plus 8 make two blocks.
		int padLen = (index < 56) ? (56 - index) : (120 - index);

		update(PADDING, padLen);
		update(bits, 8);

		// state is final only after the length block has been transformed; its four words become
		// the 16 digest bytes.
		encodeState(digestBytes, state, 16);
	}

	/**
	 * Copy a byte array
	 */
	private static void copyBytes(byte[] dest, byte[] src, int pos1, int pos2,
			int len) {
		// Copies len bytes from src starting at pos2 into dest starting at pos1; callers keep the
		// offsets inside the arrays.
		for (int i = 0; i < len; i++) {
			dest[pos1 + i] = src[pos2 + i];
		}
	}

	/** The core transform routine */
	private void transform(byte[] buf) {
		// Runs the 64 MD5 steps on one 64-byte block. The four words rotate roles every step, and
		// each round reads the sixteen message words in its own order.
		long a = state[0];
		long b = state[1];
		long c = state[2];
		long d = state[3];

		long[] zz = new long[16];

		// Turns the block into 16 little-endian 32-bit words.
		decodeBlock(zz, buf, 64);

		// Round 1

		a = stepFF(a, b, c, d, zz[0], SHIFT_R1_0, 3614090360L); // 1

		d = stepFF(d, a, b, c, zz[1], SHIFT_R1_1, 3905402710L); // 2
		c = stepFF(c, d, a, b, zz[2], SHIFT_R1_2, 606105819L); // 3
		b = stepFF(b, c, d, a, zz[3], SHIFT_R1_3, 3250441966L); // 4
		a = stepFF(a, b, c, d, zz[4], SHIFT_R1_0, 4118548399L); // 5
		d = stepFF(d, a, b, c, zz[5], SHIFT_R1_1, 1200080426L); // 6
		c = stepFF(c, d, a, b, zz[6], SHIFT_R1_2, 2821735955L); // 7
		b = stepFF(b, c, d, a, zz[7], SHIFT_R1_3, 4249261313L); // 8
		a = stepFF(a, b, c, d, zz[8], SHIFT_R1_0, 1770035416L); // 9
		d = stepFF(d, a, b, c, zz[9], SHIFT_R1_1, 2336552879L); // 10
		c = stepFF(c, d, a, b, zz[10], SHIFT_R1_2, 4294925233L); // 11
		b = stepFF(b, c, d, a, zz[11], SHIFT_R1_3, 2304563134L); // 12
		a = stepFF(a, b, c, d, zz[12], SHIFT_R1_0, 1804603682L); // 13
		d = stepFF(d, a, b, c, zz[13], SHIFT_R1_1, 4254626195L); // 14
		c = stepFF(c, d, a, b, zz[14], SHIFT_R1_2, 2792965006L); // 15
		b = stepFF(b, c, d, a, zz[15], SHIFT_R1_3, 1236535329L); // 16

		// Round 2

		a = stepGG(a, b, c, d, zz[1], SHIFT_R2_0, 4129170786L); // 17
		d = stepGG(d, a, b, c, zz[6], SHIFT_R2_1, 3225465664L); // 18

		c = stepGG(c, d, a, b, zz[11], SHIFT_R2_2, 643717713L); // 19
		b = stepGG(b, c, d, a, zz[0], SHIFT_R2_3, 3921069994L); // 20
		a = stepGG(a, b, c, d, zz[5], SHIFT_R2_0, 3593408605L); // 21
		d = stepGG(d, a, b, c, zz[10], SHIFT_R2_1, 38016083L); // 22
		c = stepGG(c, d, a, b, zz[15], SHIFT_R2_2, 3634488961L); // 23
		b = stepGG(b, c, d, a, zz[4], SHIFT_R2_3, 3889429448L); // 24
		a = stepGG(a, b, c, d, zz[9], SHIFT_R2_0, 568446438L); // 25
		d = stepGG(d, a, b, c, zz[14], SHIFT_R2_1, 3275163606L); // 26
		c = stepGG(c, d, a, b, zz[3], SHIFT_R2_2, 4107603335L); // 27
		b = stepGG(b, c, d, a, zz[8], SHIFT_R2_3, 1163531501L); // 28
		a = stepGG(a, b, c, d, zz[13], SHIFT_R2_0, 2850285829L); // 29
		d = stepGG(d, a, b, c, zz[2], SHIFT_R2_1, 4243563512L); // 30
		c = stepGG(c, d, a, b, zz[7], SHIFT_R2_2, 1735328473L); // 31
		b = stepGG(b, c, d, a, zz[12], SHIFT_R2_3, 2368359562L); // 32

		// Round 3
		a = stepHH(a, b, c, d, zz[5], SHIFT_R3_0, 4294588738L); // 33
		d = stepHH(d, a, b, c, zz[8], SHIFT_R3_1, 2272392833L); // 34
		c = stepHH(c, d, a, b, zz[11], SHIFT_R3_2, 1839030562L); // 35
		b = stepHH(b, c, d, a, zz[14], SHIFT_R3_3, 4259657740L); // 36
		a = stepHH(a, b, c, d, zz[1], SHIFT_R3_0, 2763975236L); // 37
		d = stepHH(d, a, b, c, zz[4], SHIFT_R3_1, 1272893353L); // 38
		c = stepHH(c, d, a, b, zz[7], SHIFT_R3_2, 4139469664L); // 39
		b = stepHH(b, c, d, a, zz[10], SHIFT_R3_3, 3200236656L); // 40

		a = stepHH(a, b, c, d, zz[13], SHIFT_R3_0, 681279174L); // 41
		d = stepHH(d, a, b, c, zz[0], SHIFT_R3_1, 3936430074L); // 42
		c = stepHH(c, d, a, b, zz[3], SHIFT_R3_2, 3572445317L); // 43
		b = stepHH(b, c, d, a, zz[6], SHIFT_R3_3, 76029189L); // 44
		a = stepHH(a, b, c, d, zz[9], SHIFT_R3_0, 3654602809L); // 45
		d = stepHH(d, a, b, c, zz[12], SHIFT_R3_1, 3873151461L); // 46
		c = stepHH(c, d, a, b, zz[15], SHIFT_R3_2, 530742520L); // 47
		b = stepHH(b, c, d, a, zz[2], SHIFT_R3_3, 3299628645L); // 48

		// Round 4
		a = stepII(a, b, c, d, zz[0], SHIFT_R4_0, 4096336452L); // 49
		d = stepII(d, a, b, c, zz[7], SHIFT_R4_1, 1126891415L); // 50
		c = stepII(c, d, a, b, zz[14], SHIFT_R4_2, 2878612391L); // 51
		b = stepII(b, c, d, a, zz[5], SHIFT_R4_3, 4237533241L); // 52
		a = stepII(a, b, c, d, zz[12], SHIFT_R4_0, 1700485571L); // 53
		d = stepII(d, a, b, c, zz[3], SHIFT_R4_1, 2399980690L); // 54
		c = stepII(c, d, a, b, zz[10], SHIFT_R4_2, 4293915773L); // 55
		b = stepII(b, c, d, a, zz[1], SHIFT_R4_3, 2240044497L); // 56
		a = stepII(a, b, c, d, zz[8], SHIFT_R4_0, 1873313359L); // 57
		d = stepII(d, a, b, c, zz[15], SHIFT_R4_1, 4264355552L); // 58
		c = stepII(c, d, a, b, zz[6], SHIFT_R4_2, 2734768916L); // 59
		b = stepII(b, c, d, a, zz[13], SHIFT_R4_3, 1309151649L); // 60
		a = stepII(a, b, c, d, zz[4], SHIFT_R4_0, 4149444226L); // 61
		d = stepII(d, a, b, c, zz[11], SHIFT_R4_1, 3174756917L); // 62
		c = stepII(c, d, a, b, zz[2], SHIFT_R4_2, 718787259L); // 63
		b = stepII(b, c, d, a, zz[9], SHIFT_R4_3, 3951481745L); // 64

		// Adding to state rather than replacing it chains this block's result onto all earlier
		// blocks.
		state[0] += a;
		state[1] += b;
		state[2] += c;
		state[3] += d;
	}

	/** Encodes input into output. */
	private static void encodeState(byte[] output, long[] input, int len) {
		// Writes the low 32 bits of each long as four little-endian bytes; len is four times the
		// number of longs used, 16 for state and 8 for bitCount, e.g. 0x67452301 becomes 01 23 45
		// 67.
		int i = 0;
		for (int j = 0; i < len; j++) {
			output[i] = (byte) (input[j] & 0xff);
			output[i + 1] = (byte) (input[j] >>> 8 & 0xff);
			output[i + 2] = (byte) (input[j] >>> 16 & 0xff);
			output[i + 3] = (byte) (input[j] >>> 24 & 0xff);

			i += 4;
		}
	}

	/** Decodes input into output. */
	private static void decodeBlock(long[] output, byte[] input, int len) {
		int i = 0;
		// Always reads 64 bytes; bytes 0 to 3 form word 0 with byte 0 lowest, and so on.
		for (int j = 0; i < 64; j++) {
			output[j] = toUnsignedLong(input[i])
					| toUnsignedLong(input[i + 1]) << 8
					| toUnsignedLong(input[i + 2]) << 16
					| toUnsignedLong(input[i + 3]) << 24;
			i += 4;
		}
	}

	/**
	 * Unsigned byte value
	 */
	private static long toUnsignedLong(byte byte0) {
		// Maps a signed byte to 0..255, e.g. (byte)0xF0, which is -16, becomes 240.
		return byte0 < 0 ? byte0 & 0xff : byte0 & 0x7f;
	}

	/**
	 * Gives two upper-case hex digits, high nibble first; the & 0xf removes sign-extension bits,
	 * so (byte)0xAB gives "AB".
	 */
	private static String byteToHex(byte byte0) {
		char hex[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
				'B', 'C', 'D', 'E', 'F' };
		char obuf[] = new char[2];
		obuf[0] = hex[byte0 >>> 4 & 0xf];
		obuf[1] = hex[byte0 & 0xf];
		return new String(obuf);
	}

    private static byte[] md5OfLatin1String(String String) {
        byte abyte0[];
        try {
            // ISO-8859-1 maps each char below 256 to one byte; the default charset is used only if
            // the runtime lacks ISO-8859-1.
            abyte0 = String.getBytes("ISO8859_1");
        }
        catch(UnsupportedEncodingException unsupportedencodingexception) {
            abyte0 = String.getBytes();
        }
        Md5Digest md5digest = new Md5Digest();
        return md5digest.digestBytes(abyte0);
    }
	
	/**
	 * Static method - digest byte array with MD5 algorithm, generate 16-byte
	 * (128bits) digest
	 * 
	 * @param bytes
	 *            - a byte[] to be signed.
	 * @return byte[] - MD5 digest.
	 */
	private static byte[] md5OfBytes(byte bytes[]) {
		Md5Digest md5digest = new Md5Digest();

		return md5digest.digestBytes(bytes);
	}

	/**
	 * Static method - digest inputstream with MD5 algorithm, generate 16-byte
	 * (128bits) digest
	 * 
	 * @param is
	 *            - a inputstream to be signed.
	 * @return byte[] - MD5 digest.
	 */
	private static byte[] md5OfStream(InputStream is, long length) {
		Md5Digest md5digest = new Md5Digest();

		md5digest.reset();
		boolean eof = md5digest.updateStream(is, length);
		if (!eof) {
			// Same failure signal as digestStream: 16 zero bytes when reading throws.
			return new byte[16];
		}

		md5digest.finish();

		return md5digest.digestBytes;
	}

	/**
	 * Method digest bytes with MD5 algorithm, generate 16-byte (128bit) digest.
	 * 
	 * @param bytes
	 *            - byte[] to get MD5 digest
	 * @return String - generated MD5 digest.
	 */
	private static String md5HexOfBytes(byte bytes[]) {
		Md5Digest md5digest = new Md5Digest();

		byte digest_bytes[] = md5digest.digestBytes(bytes);

		String s = "";
		// The 16 digest bytes give a 32-character upper-case hex string.
		for (int i = 0; i < 16; i++) {
			s += byteToHex(digest_bytes[i]);
		}
		return s;
	}

	/**
	 * Method digest an ISO-8859-1 encoded String with MD5 algorithm, generate
	 * 16-byte (128bits) digest
	 * 
	 * @param string
	 *            - String to get MD5 digest.
	 * @return String - generated MD5 digest in upper-case hex.
	 */
	public static String md5Hex(String string) {
		byte abyte0[];
		try {
			abyte0 = string.getBytes("ISO8859_1");
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			abyte0 = string.getBytes();
		}
		Md5Digest md5digest = new Md5Digest();
		byte digest_bytes[] = md5digest.digestBytes(abyte0);
		String s = "";
		for (int i = 0; i < 16; i++) {
			s += byteToHex(digest_bytes[i]);
		}

		return s;
	}

	/**
	 * Decodes pairs of hex digits in either case and ignores an odd trailing character, e.g.
	 * "0aFF1" gives {0x0A, (byte)0xFF}; a non-hex pair makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static final byte[] hexToBytes(String hex) {
		if (hex == null) {
			return null;
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2),
					16);
		}
		return bytes;
	}

	/**
	 * Fix the padding bits.
	 */
	private static final byte PADDING[] = new byte[64];

	static {
		// 0x80 is the first padding byte, the single 1 bit that starts MD5 padding; the other 63
		// bytes stay zero.
		PADDING[0] = Byte.MIN_VALUE;
	}

	/* MD5 state. */
	private long state[] = new long[4];

	/* Number of bits. */
	private long bitCount[] = new long[2];

	/* Input buffer. */
	private byte buffer[] = new byte[64];

	private String digest;

	/* Last computed digest. */
	private byte digestBytes[] = new byte[16];

	/**
	 * Lower-case hex of a whole array, or null for null input; >> gives the same digit as >>> here
	 * because of the & 0xf.
	 */
	private static String bytesToHex(byte abyte0[]) {
		String result = null;
		if (abyte0 != null) {
			char ac[] = new char[abyte0.length * 2];
			int i = 0;
			for (int j = 0; j < abyte0.length; j++) {
				byte byte0 = abyte0[j];
				ac[i++] = HEX_DIGITS[byte0 >> 4 & 0xf];
				ac[i++] = HEX_DIGITS[byte0 & 0xf];
			}

			result = new String(ac);
		}
		return result;
	}

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

}
