package com.tencent.webnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The parts that need no Android: digest, cipher, JSON text, the record's rule, files. */
public class UtilTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void md5HexMatchesTheRfc1321Vectors() {
		String[][] vectors = {
			{"", "d41d8cd98f00b204e9800998ecf8427e"},
			{"a", "0cc175b9c0f1b6a831c399e269772661"},
			{"abc", "900150983cd24fb0d6963f7d28e17f72"},
			{"message digest", "f96b697d7cb7938d525a2f31aaf161d0"},
			{"abcdefghijklmnopqrstuvwxyz", "c3fcd3d76192e4007dfb496cca67e13b"},
			{"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", "d174ab98d277d9f5a5611c2c9f419d9f"},
			{"12345678901234567890123456789012345678901234567890123456789012345678901234567890", "57edf4a22be3c955ac49da2e2107b67a"},
		};
		for (String[] v : vectors)
			assertEquals(v[0], v[1].toUpperCase(), Md5Digest.md5Hex(v[0]));
	}

	@Test
	public void teaDecryptGivesBackWhatEncryptMadeAndNullForAWrongKeyOrCutInput() throws Exception {
		byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
		byte[] otherKey = "0123456789abcdeF".getBytes(StandardCharsets.US_ASCII);
		Method encrypt = TeaCipher.class.getDeclaredMethod("encrypt", byte[].class, byte[].class);
		encrypt.setAccessible(true);
		for (int length : new int[] {0, 1, 6, 7, 8, 15, 16, 100}) {
			byte[] plain = new byte[length];
			for (int i = 0; i < length; i++)
				plain[i] = (byte)(i * 37 + 11);
			byte[] sealed = (byte[])encrypt.invoke(new TeaCipher(), plain, key);
			assertEquals(0, sealed.length % 8);
			assertArrayEquals("length " + length, plain, new TeaCipher().decrypt(sealed, key));
			assertNull("wrong key, length " + length, new TeaCipher().decrypt(sealed, otherKey));
			assertNull("cut by 3, length " + length, new TeaCipher().decrypt(Arrays.copyOf(sealed, sealed.length - 3), key));
			if (sealed.length >= 24)
				assertNull("cut by a block, length " + length, new TeaCipher().decrypt(Arrays.copyOf(sealed, sealed.length - 8), key));
		}
	}

	@Test
	public void jsonTextOfMapsAndListsEscapesStringsAndNullsNonFiniteNumbers() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("say \"hi\"", "a/b\\c\n\t\b\f\r\u0001\u2028é中");
		map.put("int", 42);
		map.put("long", -7L);
		map.put("double", 1.5);
		map.put("nan", Double.NaN);
		map.put("inf", Float.POSITIVE_INFINITY);
		map.put("none", null);
		map.put("yes", true);
		map.put("list", Arrays.asList("x", 2, null));
		assertEquals("{\"say \\\"hi\\\"\":\"a\\/b\\\\c\\n\\t\\b\\f\\r\\u0001\\u2028é中\",\"int\":42,\"long\":-7,"
				+ "\"double\":1.5,\"nan\":null,\"inf\":null,\"none\":null,\"yes\":true,\"list\":[\"x\",2,null]}",
				Json.toJsonString(map));
		assertEquals("[\"q\\\"\",3,null,null,{}]",
				Json.toJsonString(Arrays.asList("q\"", 3, Double.NaN, null, new LinkedHashMap<>())));
	}

	@Test
	public void registryReplacesAStoredVersionOnlyWithANewerOneAndKeepsOneEntryPerCode() {
		Registry registry = new Registry();
		assertTrue(registry.putVersion((short)7, 3));
		assertFalse(registry.putVersion((short)7, 3));
		assertFalse(registry.putVersion((short)7, 2));
		assertTrue(registry.putVersion((short)7, 4));
		assertTrue(registry.putVersion((short)8, 1));
		assertEquals(2, registry.versions.size());
		assertEquals(4, ((VersionStamp)registry.versions.get(0)).version);

		assertTrue(registry.addEntry((short)3));
		assertFalse(registry.addEntry((short)3));
		assertEquals(1, registry.entries.size());
	}

	@Test
	public void unzipWritesEntriesInsideTheFolderAndSkipsOnesThatWouldLeaveIt() throws Exception {
		File root = temp.newFolder("files");
		String html = root + File.separator + "htmltemp";
		FileUtil.unzipStream(new ByteArrayInputStream(zip("index.html", "<p>home</p>", "pages/", null,
				"pages/help.html", "<p>help</p>", "../evil.txt", "evil")), html);
		assertEquals("<p>home</p>", read(new File(html, "index.html")));
		assertEquals("<p>help</p>", read(new File(html, "pages/help.html")));
		assertFalse(new File(root, "evil.txt").exists());
	}

	@Test
	public void folderTreeIsRenamedCopiedAndDeleted() throws Exception {
		File root = temp.newFolder("files");
		File download = new File(root, "htmltemp");
		new File(download, "pages").mkdirs();
		Files.write(new File(download, "pages/help.html").toPath(), "help".getBytes());
		File html = new File(root, "html");

		FileUtil.renameFile(download.getPath(), html.getPath());
		assertFalse(FileUtil.fileExists(download.getPath()));
		assertEquals("help", read(new File(html, "pages/help.html")));

		File copy = new File(root, "copy.html");
		assertTrue(FileUtil.copyFile(new File(html, "pages/help.html").getPath(), copy.getPath(), true));
		assertEquals("help", read(copy));
		assertFalse(FileUtil.copyFile(new File(html, "pages/help.html").getPath(), copy.getPath(), false));
		assertFalse(FileUtil.copyFile(new File(root, "missing").getPath(), copy.getPath(), true));

		FileUtil.deleteFile(html.getPath());
		assertFalse(html.exists());
		assertTrue(copy.exists());
	}

	/** A zip of name/content pairs; a null content makes a folder entry. */
	private static byte[] zip(String... pairs) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			for (int i = 0; i < pairs.length; i += 2) {
				out.putNextEntry(new ZipEntry(pairs[i]));
				if (pairs[i + 1] != null)
					out.write(pairs[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
