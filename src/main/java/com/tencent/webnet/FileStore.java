/*
 * Stores and loads files by name in the files directory of the activity from
 * WebNetGlobals.getCurrentActivity, either as raw bytes or as Java-serialized objects. Each method
 * first rejects a null or empty name, then builds the path as filesDir, separator and name.
 * Failure is reported as false or null instead of an exception. Caught exceptions are logged
 * through WebNetLog, except FileNotFoundException, which the readers turn into null without
 * logging.
 */
package com.tencent.webnet;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

final class FileStore
{
    /**
     * Overwrites the file with exactly b, dropping any old content, so an empty array leaves an
     * empty file. Returns false for a null name, for a null b, or when writing throws.
     */
    protected static boolean writeBytes(String fileName, byte[] b){
        try {
            if ((fileName == null) || (fileName.length() <= 0) || (b == null)) {
                return false;
            }
            Activity activity = WebNetGlobals.getCurrentActivity();
            if (activity != null) {
                File file = new File(activity.getFilesDir() + File.separator + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Closing in finally releases the descriptor even when write throws.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(b);
                } finally {
                    fos.close();
                }
            }
            return true;
        }
        catch (Exception e)
        {
          WebNetLog.logError("File Write data Error!", e);
        }
        return false;
    }

    /**
     * Serializes o into memory before touching the file. An object that cannot be serialized
     * therefore throws before the file is opened, and any existing file keeps its old content.
     */
    protected static boolean writeObject(String fileName, Object o){
        try {
            if ((fileName == null) || (fileName.length() <= 0) || (o == null)) {
                return false;
            }
            Activity activity = WebNetGlobals.getCurrentActivity();
            if (activity != null) {
                ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                ObjectOutputStream oStream = new ObjectOutputStream(bStream);
                oStream.writeObject(o);
                File file = new File(activity.getFilesDir() + File.separator + fileName);
                if (!file.exists()){
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(bStream.toByteArray());
                } finally {
                    fos.close();
                }
            }
            return true;
        }
        catch (Exception e)
        {
          WebNetLog.logError("File Write object Error!", e);
        }
        return false;
    }

    /**
     * Reads the whole file into a buffer sized by available() with a single read call, then
     * deserializes one object from it. A missing file gives null without logging; a corrupt stream
     * or unknown class is logged and also gives null.
     */
    protected static Object readObject(String fileName)
    {
        try {
            if ((fileName == null) || (fileName.length() <= 0)) {
                return null;
            }

            Activity activity = WebNetGlobals.getCurrentActivity();
            if (activity == null){
                return null;
            }
            File file = new File(activity.getFilesDir() + File.separator + fileName);
            if (!file.exists()){
                return null;
            }
            FileInputStream fis = new FileInputStream(activity.getFilesDir() + File.separator + fileName);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();

            ByteArrayInputStream bStream = new ByteArrayInputStream(buffer);
            ObjectInputStream oStream= new ObjectInputStream(bStream);
            return oStream.readObject();

        } catch (FileNotFoundException e) {
            return null;
        }
        catch (Exception e)
        {
            WebNetLog.logError("File Read Error!", e);
        }
        return null;
    }

    /**
     * Same steps as readObject but without deserializing. The buffer is sized from available(), so
     * an existing empty file yields a zero-length array rather than null.
     */
    protected static byte[] readBytes(String fileName){
        try {
            if ((fileName == null) || (fileName.length() <= 0)) {
                return null;
            }

            Activity activity = WebNetGlobals.getCurrentActivity();
            if (activity == null){
                return null;
            }
            File file = new File(activity.getFilesDir() + File.separator + fileName);
            if (!file.exists()){
                return null;
            }
            FileInputStream fis = new FileInputStream(activity.getFilesDir() + File.separator + fileName);
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            return b;
        } catch (FileNotFoundException e) {
            return null;
        }
        catch (Exception e)
        {
          WebNetLog.logError("File Readdata Error!", e);
        }
        return null;
    }

    /**
     * Returns false for a bad name, no activity or a missing file, and otherwise whatever
     * File.delete returns, so false also covers a delete the system refused.
     */
    protected static boolean deleteFile(String fileName){
        if ((fileName == null) || (fileName.length() <= 0)) {
            return false;
        }

        Activity activity = WebNetGlobals.getCurrentActivity();
        if (activity == null){
            return false;
        }
        File file = new File(activity.getFilesDir() + File.separator + fileName);
        if (!file.exists()){
            return false;
        }
        return file.delete();
    }
}
