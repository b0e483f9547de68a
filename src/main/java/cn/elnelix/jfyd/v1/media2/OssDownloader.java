/*
 * Copies an object addressed by URL into a local file using the OkHttp client from RetrofitClient.
 * It writes first to a sibling .tmp file and moves that over the target only after the whole body
 * is read. Progress goes through an OSS progress callback, for which a GetObjectRequest is built
 * from the URL only to be passed along; it is never sent. downloadFileV2 runs downloadFile and
 * then checks the MD5, and Holder creates the single instance lazily.
 */
package cn.elnelix.jfyd.v1.media2;

import android.net.Uri;

import cn.elnelix.jfyd.http.RetrofitClient;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads objects from Aliyun OSS (public-read, by their URL) into local files, reporting
 * progress through the OSS progress callback.
 */
public final class OssDownloader {

    private static final String OSS_HOST_SUFFIX = ".aliyuncs.com";

    private OssDownloader() {
    }

    public static OssDownloader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * An OSS object URL looks like https://bucket.oss-cn-region.aliyuncs.com/key.
     */
    public boolean isOssUrl(String url) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        // Case is ignored, and a URL without a host, such as a bare path, is not an OSS URL.
        return host != null && host.toLowerCase().endsWith(OSS_HOST_SUFFIX);
    }

    /**
     * Downloads url into path, replacing any file there; throws when the download fails.
     */
    public void downloadFile(String url, String path, OSSProgressCallback<GetObjectRequest> callback) throws IOException {
        File target = new File(path);
        File tmp = new File(path + ".tmp");
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        String key = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
        GetObjectRequest request = new GetObjectRequest(host.split("\\.")[0], key);
        Request req = new Request.Builder().url(url).get().build();
        try (Response resp = RetrofitClient.INSTANCE.getOkHttpClientByGlide().newCall(req).execute()) {
            ResponseBody body = resp.body();
            // Fails before the .tmp file is opened, so a rejected request leaves the disk
            // unchanged.
            if (!resp.isSuccessful() || body == null) {
                throw new IOException("download failed,code=" + resp.code() + ",url=" + url);
            }
            // This is -1 when the length is unknown, and it reaches the callback unchanged.
            long total = body.contentLength();
            long current = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    if (callback != null) callback.onProgress(request, current, total);
                }
            }
        }
        // && binds before ||, so this fails when an existing target can't be deleted or when the
        // rename fails; a download that threw earlier never touched the target.
        if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
            throw new IOException("can't move the download to " + path);
        }
    }

    /**
     * Like downloadFile, and the file must then have the given MD5 (when one is given); a file that
     * doesn't match is deleted.
     */
    public void downloadFileV2(String url, String path, OSSProgressCallback<GetObjectRequest> callback,
                               String md5, String title) throws IOException {
        downloadFile(url, path, callback);
        // An absent or empty md5 skips the check; case is ignored in the comparison.
        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(path))) {
            FileUtils.delete(path);
            throw new IOException("md5 mismatch,title=" + title + ",url=" + url);
        }
    }

    private static class Holder {
        private static final OssDownloader INSTANCE = new OssDownloader();
    }
}
