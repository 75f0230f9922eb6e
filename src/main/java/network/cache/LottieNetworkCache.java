/*
 * Stores downloaded data in a "lottie_network_cache" directory under the app cache directory and
 * forwards network responses to a handler. contextProvider is cast two ways: to ResponseHandler in
 * onResponse and to FragmentResultAction, whose context locates the cache directory. cacheStream
 * copies a stream into a file named by cacheFileName and returns that file.
 */
package network.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import app.flow.FragmentResultAction;

import app.platform3.ResponseCallback;
import app.platform3.ResponseHandler;

public final class LottieNetworkCache implements ResponseCallback {
    public Object contextProvider;

    public LottieNetworkCache(Object contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public final void onResponse(String key, int code, Throwable throwable, byte[] data, Map headers) {
        ((ResponseHandler) contextProvider).handleResponse(key, code, throwable, data, headers);
    }

    public final File networkCacheDir() {
        Context context = (Context) ((FragmentResultAction) contextProvider).context;
        File f = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file at this path would block the directory, so it is deleted before the
        // directory is created. Results are ignored, so the returned File may still not exist.
        if (f.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
        if (!f.exists()) {
            //noinspection ResultOfMethodCallIgnored
            f.mkdirs();
        }
        return f;
    }

    @NonNull
    public static String cacheFileName(String cacheKey, CacheFileType type, boolean isTemp) {

        String extension = isTemp?type.tempExtension():type.extension;
        String name = cacheKey.replaceAll("\\W+", "");
        // 255 is the filename limit and 13 is the length of "lottie_cache_". For example, a
        // 5-character extension leaves 237 characters for the name.
        int MaxFileNameLength = 255 - extension.length() - 13;
        if (name.length() > MaxFileNameLength) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 available, the name is cut to the length limit instead of being
                // hashed.
                return new StringBuilder(
                        "lottie_cache_")
                        .append(name.substring(0, MaxFileNameLength))
                        .append(extension)
                        .toString();
            }
            // Over-long names become the 32 hex characters of their MD5 digest; getBytes uses the
            // platform default charset.
            byte[] messageDigestArr = messageDigest.digest(name.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : messageDigestArr) {
                sb.append(String.format("%02x", b));
            }
            name = sb.toString();
        }

        return new StringBuilder("lottie_cache_").append(name).append(extension).toString();

    }

    public final File cacheStream(String cacheKey, InputStream stream, CacheFileType type) throws IOException {
        // Uses the temporary extension, so the returned file keeps the temporary name.
        String cacheFileName = cacheFileName(cacheKey, type, true);
        File temporaryFile = new File(networkCacheDir(), cacheFileName);

        try {
            // Nested finally blocks close the output file and then the input stream, even if
            // copying fails. A partly written file stays on disk in that case.
            OutputStream fos = new FileOutputStream(temporaryFile);
            try {
                final byte[] buffer = new byte[1024];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            stream.close();
        }
        return temporaryFile;

    }

    public LottieNetworkCache() {
        // Throws a NullPointerException at once, so working instances come only from the
        // one-argument constructor.
        throw null;
    }

}
