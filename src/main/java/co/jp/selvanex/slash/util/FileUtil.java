/*
 * Static file helpers for an app-specific folder tree under the external files directory, plus
 * general copy, move, rename, listing, bitmap saving and MIME lookup. The avatar, background,
 * image-note and video path getters all go through createBalletFolder. That method creates the
 * base folder and also creates or empties the NoteVideo subfolder, so getting any of these paths
 * clears videos stored there earlier. The copy and save methods report errors through a return
 * value or printed stack traces instead of throwing.
 */
package co.jp.selvanex.slash.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class FileUtil {
    private static final String BALLET_FOLDER = "B-Slash";
    private static final String ICON_BALLET = "BSlash Avatar";
    private static final String BALLET_FOLDER_NOTE_IMAGE = BALLET_FOLDER + "/" + "NoteVideo";
    private static final String BALLET_FOLDER_NOTE_VIDEO = BALLET_FOLDER + "/" + "NoteVideo";

    public static File createBalletFolder(Context context) {
        // The base folder sits under the app's external files directory for the type ICON_BALLET,
        // for example <external files>/BSlash Avatar/B-Slash.
        File file = new File(context.getExternalFilesDir(ICON_BALLET), BALLET_FOLDER);
        if (file.exists()) {
            createBalletVideoFolder(context);
            return file;
        }
        if (file.mkdirs()) {
            createBalletVideoFolder(context);
            return file;
        }
        // Null only when the folder was absent and mkdirs failed, and callers check for this.
        return null;
    }

    // Returns the video folder, emptying it if it already exists.
    private static File createBalletVideoFolder(Context context) {
        File file = new File(context.getExternalFilesDir(ICON_BALLET), BALLET_FOLDER_NOTE_VIDEO);
        if (file.exists()) {
            // Only direct children are removed; File.delete fails on a non-empty subdirectory, and
            // its result is not checked.
            List<File> listFile = getFiles(file.getAbsolutePath());
            for (File f : listFile) {
                f.delete();
            }
            return file;
        }
        if (file.mkdirs()) {
            return file;
        }
        return null;
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static File getAvatarFile(Context context) throws IOException {
        File pathFile = createBalletFolder(context);
        if (pathFile == null) {
            return null;
        }
        // The name is fixed, so every call gives the same path, and the file itself is not created
        // here.
        File file = new File(pathFile, "ballet_profile_avatar.png");
        return file;
    }

    public static File getBackgroundFile(Context context) {
        File pathFile = createBalletFolder(context);
        if (pathFile == null) {
            return null;
        }
        File file = new File(pathFile, "ballet_background.png");
        return file;
    }

    public static File getImageNote(Context context) {
        File pathFile = createBalletFolder(context);
        if (pathFile == null){
            return null;
        }
        // The name is ballet plus the current time in milliseconds, so two calls within the same
        // millisecond return the same path.
        File file = new File(pathFile, "ballet" + System.currentTimeMillis() + ".png");
        return file;
    }

    public static String getVideoFilePath(Context context){
        File pathFile = createBalletFolder(context);
        String fileName = "video" + System.currentTimeMillis() + ".mp4";
         // Only this second call decides the result, and both calls empty the video folder first;
         // the returned path names a file that does not exist yet.
         pathFile = createBalletVideoFolder(context);
        if (pathFile == null){
            return null;
        }
        return pathFile.getAbsolutePath() + "/" + fileName;

    }

    public static boolean isFileExist(String fullFilePath) {
        return new File(fullFilePath).exists();
    }

    public static boolean deleteFile(String filePath) {
        return new File(filePath).delete();
    }

    public static List<File> getFiles(String filePath) {
        return getFiles(filePath, null);
    }

    public static List<File> getFiles(String filePath, String startChars) {
        File dir = new File(filePath);
        File[] arrFile = null;
        if (startChars != null) {
            arrFile = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // startChars is used as a regular expression that must match the whole name,
                    // not as a prefix; for example "video.*" matches video123.mp4.
                    return name.matches(startChars);
                }
            });
        } else {
            arrFile = dir.listFiles();
        }
        // Null when the path is not a readable directory, because listFiles returns null then.
        return arrFile == null ? null : Arrays.asList(arrFile);
    }


    /**
     * Returns true only when every byte was transferred without an exception. Any failure returns false
     * and may leave dst partly written.
     */
    public static boolean copy(File src, File dst) {
        boolean isCopied = false;
        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            long size = inChannel.size();
            long pos = 0;
            long n;
            // transferTo may move fewer bytes than asked, so the copy loops. For example, with
            // size 10 and a first transfer of 6, it continues from pos 6 for the remaining 4. A
            // zero return ends the loop early and leaves isCopied false, while an empty source
            // skips the loop and counts as copied.
            while (pos < size && (n = inChannel.transferTo(pos, size - pos, outChannel)) > 0) {
                pos += n;
            }
            isCopied = pos == size;
        } catch (Exception e) {

        } finally {
            closeSilently(in);
            closeSilently(out);
        }
        return isCopied;
    }

    public static void copy(Context context, Uri uri, File des) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The read goes through the content resolver, and a null stream returns before the
            // destination is opened, which leaves it untouched.
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return;
            }
            outputStream = new FileOutputStream(des);
            byte[] buffer = new byte[1024];
            int length;

            // Copies in 1024-byte chunks until end of stream, and an exception midway leaves a
            // partial destination file.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSilently(inputStream);
            closeSilently(outputStream);
        }
    }

    public boolean move(File src, File dst) {
        // The source is deleted only after a successful copy; if that delete fails, false is
        // returned while the copy stays at dst.
        return copy(src, dst) && src.delete();
    }

    public static boolean rename(String filePath, String newFilePath) {
        File file = getFile(filePath);
        return file.renameTo(new File(newFilePath));
    }

    public static void saveBitmapToLocal(String filePathName, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePathName);
            if (file.exists()) {
                file.delete();
                file = new File(filePathName);
            }
            fos = new FileOutputStream(file);
            // The output is always JPEG at quality 100, whatever extension filePathName has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    private static void closeSilently(Closeable c) {
        // Null is accepted because a stream may never have been opened when an earlier step
        // failed.
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            // do nothing
        }
    }

    public static Hashtable<String, Object> getFileInfo(Context context, File file, Uri uri) {
        try {
            String mimeType = getMimeType(context, uri);
            Hashtable<String, Object> info = new Hashtable<String, Object>();
            info.put("path", file.getPath());
            // size is boxed from File.length, which gives 0 for a missing file instead of failing.
            info.put("size", file.length());
            info.put("mime", mimeType);
            info.put("name", file.getName());
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(e.getLocalizedMessage(), "File not found.");
            // Any exception, such as one from the MIME lookup, yields null instead of a partial
            // table.
            return null;
        }
    }

    public static String getMimeType(Context context, Uri uri) {
        String extension;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            // For content URIs the resolver reports the MIME type directly, so this branch returns
            // a type, not an extension.
            extension = context.getContentResolver().getType(uri);
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            // Convert the file extension to a mime type
            extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

        }
        return extension;
    }

}
