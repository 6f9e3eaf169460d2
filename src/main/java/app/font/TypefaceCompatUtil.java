/*
 * Static file helpers for font data: they create a uniquely named temp file in the app cache, copy
 * a raw resource or any stream into a file, and map the content behind a content Uri into memory
 * as read-only. copyResourceToFile opens the resource stream and delegates the copy to
 * copyStreamToFile. Each helper closes the streams it opens, through closeQuietly or
 * try-with-resources. I/O failures come back as null or false rather than as thrown IOExceptions.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Helper for accessing features in {@link android.graphics.Typeface}.
 */
public final class TypefaceCompatUtil {

    /**
     * Create a temporary file in the cache directory on disk.
     */
    public static File createTempFile(Context context) {
        // Without a cache directory there is nowhere to create the file, so null is returned at
        // once.
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // The prefix ties file names to this process and thread. For example, pid 1234 and tid 56
        // give .font1234-56-, so the first name tried is .font1234-56-0.
        String prefix = new StringBuilder(".font")
                .append(Process.myPid())
                .append("-")
                .append(Process.myTid())
                .append("-")
                .toString();
        // Maximum number of numbered file names to try
        int max = 100;
        for (int i = 0; i < max; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves to
                // the next index. After 100 taken or failing names the method returns null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                continue;
            }
        }
        return null;
    }

    /**
     * Closes <code>stream</code> without throwing any checked exceptions.
     * Does nothing if <code>stream</code> is null.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // ignore.
            }
        }
    }

    /**
     * Tries to copy the given resource into the given file as content.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        // If openRawResource throws, inputStream stays null, and closeQuietly skips it.
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId);
            return copyStreamToFile(file, inputStream);
        } finally {
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Tries to copy the contents of the given stream into the given file.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed under StrictMode for this thread only during the copy. The old
        // policy is restored in finally, even when the copy fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            // With append set to false, any existing content is truncated, so the file holds only
            // this stream's bytes.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Bytes are copied in 1024-byte chunks until read returns -1. Writing only readLen
            // bytes keeps a short last chunk from adding stale bytes left in the buffer.
            while ((readLen = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " +
                    e.getMessage());
            return false;
        } finally {
            // Only the output stream is closed here; the input stream stays with the caller.
            TypefaceCompatUtil.closeQuietly(outputStream);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Maps the content behind the given uri into a read-only byte buffer.
     */
    public static MappedByteBuffer mapFileFromUri(Context context, Uri uri) {
        // The descriptor and the stream are both closed on leaving. The returned buffer survives
        // this, because a mapping does not depend on its channel staying open.
        try (ParcelFileDescriptor fileDescriptor = ResolverCompat
                .openFileDescriptor(context.getContentResolver(), uri, "r", null)) {
            if (fileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream =
                         new FileInputStream(fileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long startOffset = 0;
                long fileSize = fileChannel.size();
                // The whole content is mapped, from offset 0 to the channel's size.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, fileSize);
            }
        } catch (IOException e) {
            // Any IOException, including a FileNotFoundException from opening the Uri, gives null.
            return null;
        }
    }

    /**
     * Forwards to ContentResolver.openFileDescriptor with the given mode and cancellation signal.
     */
    public static final class ResolverCompat {
        public static ParcelFileDescriptor openFileDescriptor(
                ContentResolver resolver, Uri uri, String mode,
                CancellationSignal cancellationSignal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }
}
