/*
 * Static file helpers for existence checks, zip extraction, recursive delete, rename and
 * whole-file copies. Failures are reported by a false return, a log entry or silence, not by
 * exceptions. unzipFile opens the archive and hands the stream to unzipStream, which writes each
 * entry under a target directory it creates if needed.
 */
package com.tencent.webnet;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class FileUtil {

	  protected static boolean fileExists(final String fullPath) {
	    File file = new File(fullPath);
	    return file.exists();
	  }

	  /**
	   * Does nothing when the context is null or the archive is missing. The context is used only
	   * for that null check, and any error from unzipStream's setup is logged here.
	   */
	  protected static void unzipFile(final Activity context, String srcFileFullName, String fullPath) {
	    File srcFile = new File(srcFileFullName);
	    if (context == null || !srcFile.exists()) {
	      return;
	    }
	    try {
	      unzipStream(new FileInputStream(srcFileFullName), fullPath);
	    } catch (Exception e) {
	      WebNetLog.logError("UnZip file error ", e);
	    }
	  }

	  /**
	   * Returns false when an entry can't be read to its end or can't be written.
	   */
	  protected static boolean unzipStream(InputStream fileFromNet, String targetDir) {
	    // These are declared outside the try so the catch can close whatever was open when an
	    // entry failed.
	    ZipInputStream inZip = null;
	    FileOutputStream fos = null;
	    try {
	      File file;
	      File targetFile = new File(targetDir);
	      if (!targetFile.exists()) {
	        targetFile.mkdirs();
	      }
	      // The target's canonical path plus a trailing separator. Each entry must resolve under
	      // it, so a name like "../x" is skipped, and a sibling such as "dir2/a" does not match
	      // the prefix "dir/".
	      String targetPath = targetFile.getCanonicalPath() + File.separator;
	      inZip = new ZipInputStream(fileFromNet);
	      ZipEntry zipEntry;
	      String szName;
	      while ((zipEntry = inZip.getNextEntry()) != null) {
	        szName = zipEntry.getName();
	        if (zipEntry.isDirectory()) {
	          // Drops the trailing slash that zip directory names carry, so "img/" becomes "img".
	          szName = szName.substring(0, szName.length() - 1);
	          file = new File(targetDir + File.separator + szName);
	          // skip entries that would land outside the target directory
	          if (!file.getCanonicalPath().startsWith(targetPath)) {
	            continue;
	          }
	          file.mkdirs();
	        } else {
	          file = new File(targetDir + File.separator + zipEntry.getName());
	          // skip entries that would land outside the target directory
	          if (!file.getCanonicalPath().startsWith(targetPath)) {
	            continue;
	          }
	          // Parent directories are not created here. A file entry must come after its
	          // directory entry, or createNewFile throws and the whole extraction returns false.
	          file.createNewFile();
	          fos = new FileOutputStream(file);
	          int len;
	          byte[] buffer = new byte[1024];
	          // read returns data from the current entry only and -1 at its end, so this loop
	          // copies exactly one entry.
	          while ((len = inZip.read(buffer)) > 0) {
	            fos.write(buffer, 0, len);
	          }
	          fos.close();
	        }
	      }
	      // Closing the ZipInputStream also closes the stream passed in.
	      inZip.close();
	      return true;
	    } catch (Exception e) {
	      WebNetLog.logError("UnZip error ", e);
	      try {
	        if (fos != null)
	          fos.close();
	        if (inZip != null)
	          inZip.close();
	      } catch (Exception ex) {
	        WebNetLog.logError("UnZip close error ", ex);
	      }
	    }
	    return false;
	  }

	  /**
	   * Works depth-first: children are deleted before their directory, because delete fails on a
	   * non-empty directory. Null or missing paths are ignored.
	   */
	  protected static void deleteFile(String fullPath) {
	    if (null == fullPath) {
	      return;
	    }
	    File file = new File(fullPath);
	    if (!file.exists()) {
	      return;
	    }
	    if (file.isDirectory()) {
	      File[] files = file.listFiles();
	      for (int i = 0; i < files.length; i++) {
	        deleteFile(files[i].toString());
	      }
	    }
	    file.delete();
	  }

	  /**
	   * Returns quietly on null paths or a missing source. renameTo's result is not passed back to
	   * the caller.
	   */
	  protected static void renameFile(String oldfileFullPath, String newfileFullPath) {
	    if (null == oldfileFullPath || null == newfileFullPath) {
	      return;
	    }
	    File file = new File(oldfileFullPath);
	    if (!file.exists()) {
	      return;
	    }
	    file.renameTo(new File(newfileFullPath));
	  }

	  /**
	   * Returns false on null arguments, on an existing file when overwriting is off, or on any
	   * exception. Otherwise it reads in.available() bytes in one read, closes the input, and
	   * writes those bytes to the file.
	   */
	  @SuppressWarnings("unused")
	private static boolean writeStream(InputStream in, String targetFile, boolean overWriteExist) {
	    if (in == null || targetFile == null) {
	      return false;
	    }
	    try {
	      File targetFileObj = new File(targetFile);
	      if (!overWriteExist && targetFileObj.exists()) {
	        return false;
	      }
	      if (!targetFileObj.exists()) {
	        if (!targetFileObj.createNewFile()) {
	          return false;
	        }
	      }
	      int size = in.available();
	      byte b[] = new byte[size];
	      in.read(b);
	      in.close();
	      FileOutputStream fos = new FileOutputStream(targetFileObj);
	      fos.write(b);
	      fos.close();
	      return true;
	    } catch (Exception e) {
	      return false;
	    }
	  }

	  /**
	   * Follows the same null, existence and overwrite rules as writeStream, but writes a byte
	   * array already in memory.
	   */
	  @SuppressWarnings("unused")
	private static boolean writeBytes(byte bs[], String targetFile, boolean overWriteExist) {
	    if (bs == null || targetFile == null) {
	      return false;
	    }
	    try {
	      File targetFileObj = new File(targetFile);
	      if (!overWriteExist && targetFileObj.exists()) {
	        return false;
	      }
	      if (!targetFileObj.exists()) {
	        if (!targetFileObj.createNewFile()) {
	          return false;
	        }
	      }
	      FileOutputStream fos = new FileOutputStream(targetFileObj);
	      fos.write(bs);
	      fos.close();
	      return true;
	    } catch (Exception e) {
	      return false;
	    }
	  }

	  /**
	   * Returns false for null paths, a missing source, an existing destination when bOverWrite is
	   * false, or any I/O error. Otherwise it reads the source into one buffer sized by
	   * available() and writes that buffer over the destination.
	   */
	  protected static boolean copyFile(String srcFullPath, String dstFullPath, boolean bOverWrite) {
	    if (srcFullPath == null || dstFullPath == null) {
	      return false;
	    }

	    File srcFileObj = new File(srcFullPath);
	    if (!srcFileObj.exists()) {
	      return false;
	    }

	    try {
	      File dstFileObj = new File(dstFullPath);
	      if (!bOverWrite && dstFileObj.exists()) {
	        return false;
	      }
	      if (!dstFileObj.exists() && !dstFileObj.createNewFile()) {
	        return false;
	      }
	      FileInputStream fis = new FileInputStream(srcFileObj);
	      int size = fis.available();
	      byte b[] = new byte[size];
	      fis.read(b);
	      fis.close();
	      FileOutputStream fos = new FileOutputStream(dstFileObj);
	      fos.write(b);
	      fos.close();
	      return true;
	    } catch (Exception e) {
	      return false;
	    }
	  }

}
