/*
 * Downloads one URL to a save path through a temporary file named after the save path with "_bak"
 * appended, and resumes from that file with a Range request when it already holds bytes.
 * doInBackground prepares the directory, builds the request headers, hands the response to
 * saveDataToFile and closes the body in every case. saveDataToFile works out the expected total,
 * streams the body into the temp file, and checks the task status between chunks so cancellation
 * can stop it. It then moves the temp file onto the final path. Progress goes through
 * sendProgress, which forwards only changes of the whole percentage and remembers the last one in
 * lastScale.
 */
package cn.nb.base.down;

import cn.nb.base.bus.LogUtil;
import cn.nb.base.http.HttpMethod;
import cn.nb.base.http.OKHttpUtil;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件
 *
 */
public class DownLoadFileTask extends BaseTask<String> {
    private final String mDownloadUrl;
    private final String mSavePath;
    /**
     * Used only when positive, as the last fallback for the content length in saveDataToFile once
     * the body, Content-Disposition and Content-Length have given no size.
     */
    private int dataLen = -1;

    /**
     * @param taskId    任务id
     * @param url       下载url
     * @param savePath  保存路径
     */
    public DownLoadFileTask(String taskId, String url, String savePath) {
        super(taskId);
        this.mDownloadUrl = url;
        this.mSavePath = savePath;
        LogUtil.i(TAG, "DownLoadFileTask(),mDownloadUrl=" + url);
        LogUtil.i(TAG, "DownLoadFileTask(),savePath=" + savePath);
    }


    /**
     * Prints and swallows any failure from close, so the finally block in saveDataToFile cannot
     * replace the download's own result or exception.
     */
    private void closeFileOutPutStream(OutputStream fileOut) {
        if (null != fileOut) {
            try {
                fileOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 临时下载文件名为文件名_bak
     */
    private String getTmpDataFileName(String strFileName)
            throws Exception {
        if (strFileName != null) {
            File f = new File(strFileName);
            File parentFile = f.getParentFile();
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    if (!parentFile.mkdirs()) {
                        throw new Exception(parentFile.getAbsolutePath()
                                + " can't created!");
                    }
                }
            }
        }

        // For example "/sdcard/app.apk" gives "/sdcard/app.apk_bak", in the same directory as the
        // final file.
        return strFileName + "_bak";
    }

    /**
     * Returns null when Content-Disposition is missing or blank. Keys and values are lower-cased
     * and quotes are kept, so "attachment; filename=A.zip; size=10" gives fileName "a.zip" and size 10.
     * A value holding '=' is cut at its first '=', and a non-numeric size throws
     * NumberFormatException.
     */
    private FileHeaderInfo parseHeader(Response response) {
        String attachment = response.header("Content-Disposition");
        if (attachment == null || attachment.trim().length() == 0)
            return null;
        // The leading "attachment" segment has no '=' and is skipped, so only key=value segments
        // reach the key checks.
        String[] header = attachment.split(";");
        FileHeaderInfo info = new FileHeaderInfo();
        for (String item : header) {
            if (item == null || item.trim().length() == 0)
                continue;
            item = item.trim().toLowerCase();
            if (item.contains("=")) {
                String[] array = item.split("=");
                if (array.length < 2)
                    continue;
                String headerKey = array[0].trim();
                String headerValue = array[1].trim();
                if (headerKey.equalsIgnoreCase("filename")) {
                    info.setFileName(headerValue);
                } else if (headerKey.equalsIgnoreCase("size")) {
                    info.setSize(Long.valueOf(headerValue));
                }
            }
        }
        return info;
    }


    private void printHeaderKeyValue(Response response) {
        // Logs one line per header name, with the value that response.header returns for that
        // name.
        Set<String> keySet = response.headers().names();
        for (String key : keySet) {
            LogUtil.i(TAG, "printHeaderKeyValue()," + key + "=" + response.header(key));
        }
    }

    /**
     * 返回true表示下载完成或本地文件已经存在
     */
    private boolean saveDataToFile(Response response, String tmpDataFileName, String fullFileName) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("saveDataToFile() HTTP body is null");
        }
        InputStream inputStream = body.byteStream();
        long contentLength = 0;
        long fileReceivedLength = 0;

        // 获取本地临时文件的长度
        long localFileLength = FileUtils.getFileLength(tmpDataFileName);

        contentLength = body.contentLength();
        FileHeaderInfo fileHeaderInfo = parseHeader(response);
        if (fileHeaderInfo != null) {
            LogUtil.i(TAG, "saveDataToFile(),file_name=" + fileHeaderInfo.getFileName() + ",file_size=" + fileHeaderInfo.getSize());
        } else {
            LogUtil.i(TAG, "saveDataToFile(),file_header is null");
        }


        int responseCode = response.code();
        // Only 200 and 206 are accepted. Any other code deletes the temp file and throws, so the
        // next attempt sends no Range header.
        if (responseCode == 200 || responseCode == 206) {
            if (responseCode == 206) {
                // On 206 the body holds only the remaining bytes: with 1000 bytes already in the
                // temp file and a 4000-byte body, counting starts at 1000 and the total is 5000.
                fileReceivedLength = localFileLength;
            } else {
                // A 200 reply after a Range request means the server sent the whole file.
                // fileReceivedLength stays 0, so the temp file is reopened without append and
                // overwritten from the start.
                if (localFileLength > 0) {
                    LogUtil.i(TAG, "saveDataToFile(),taskId:[" + getId() + "]" + "不支持断点续传!");
                }
            }
            // 如果conect中没有文件大小，则使用header中的大小
            if (contentLength <= 0 && fileHeaderInfo != null) {
                contentLength = fileHeaderInfo.getSize();
            }

            if (contentLength <= 0) {
                // 读取长度
                String contentLengths = response.header("Content-Length");
                if (contentLengths != null && contentLengths.trim().length() > 0) {
                    // A non-numeric Content-Length header throws NumberFormatException here and
                    // fails the download.
                    contentLength = Long.valueOf(contentLengths.trim());
                } else {
                    if (this.dataLen > 0) {
                        contentLength = this.dataLen;
                    }
                }
            }

            // If no source gave a size, OkHttp reports the body length as -1. On a 200 this gives
            // a total of -1, so progress is never sent and the completeness check below is
            // skipped.
            long totalLength = fileReceivedLength + contentLength;

            LogUtil.i(TAG, "saveDataToFile(),fileReceivedLength=" + fileReceivedLength + ",contentLength="
                    + contentLength + ",totalLength=" + totalLength);

            File finalFile = new File(fullFileName);
            // An existing final file of exactly totalLength counts as done without reading the
            // body. Otherwise it is deleted, and a 206 response still appends to the temp file.
            if (finalFile.exists()) {
                if (totalLength == finalFile.length()) {
                    LogUtil.i(TAG, "saveDataToFile(),文件已存在,savePath=" + fullFileName);
                    return true;
                } else {
                    FileUtils.delete(fullFileName);
                }
            }

            BufferedOutputStream fileOut = null;
            // Appends only when resuming after a 206. Otherwise a new stream truncates any stale
            // temp content.
            if (fileReceivedLength > 0) {
                fileOut = new BufferedOutputStream(new FileOutputStream(tmpDataFileName, true));
            } else {
                fileOut = new BufferedOutputStream(new FileOutputStream(tmpDataFileName));
            }

            // Data is copied in 4 KiB chunks.
            final int IO_BUFFER_SIZE = 1024 * 4;
            byte[] buffer = new byte[IO_BUFFER_SIZE];
            int len = 0;
            boolean isCancelled = false;
            try {
                while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    // The status is read before each chunk is written, so a chunk read after
                    // cancel or error is discarded and the count matches the bytes on disk.
                    if (getStatus() == DownLoadStatus.CANCELED || getStatus() == DownLoadStatus.ERROR_STOPED) {
                        isCancelled = true;
                        break;
                    }
                    fileOut.write(buffer, 0, len);
                    // Flushing every chunk pushes the counted bytes to the file, so the temp
                    // length that the next run puts in its Range header matches what was counted.
                    fileOut.flush();
                    fileReceivedLength += len;
                    //实时显示下载进度
                    sendProgress(fileReceivedLength, totalLength);
                }

                // Sent once more after the loop so the final count is reported even when the loop
                // wrote nothing.
                sendProgress(fileReceivedLength, totalLength);

                // Closed before the checks and the move so all buffered bytes are in the temp
                // file. Setting it to null stops the finally block from closing it a second time.
                fileOut.close();
                fileOut = null;

                // 再次检查是不是已经下载成功
                if (isCancelled && fileReceivedLength != totalLength) {
                    LogUtil.e(TAG, "saveDataToFile(),下载失败[002]");

                    throw new CancellationException("taskId:[" + getId() + "]" + "已取消。已下载:" + lastScale + "%");
                } else if (totalLength > 0 && fileReceivedLength != totalLength) {
                    LogUtil.e(TAG, "saveDataToFile(),下载失败[003]");
                    FileUtils.delete(tmpDataFileName);
                    throw new Exception("下载失败,数据包不完整。receivedLength=" + fileReceivedLength + ",total=" + totalLength);
                } else {
                    boolean isSuccess = false;
                    try {
                        // On a failed move, both the partial final file and the temp file are
                        // deleted before the exception is rethrown.
                        FileUtils.move(tmpDataFileName, fullFileName);
                        isSuccess = true;
                        LogUtil.i(TAG, "saveDataToFile(),下载成功,mSavePath=" + fullFileName);
                    } catch (Exception e) {
                        LogUtil.i(TAG, "saveDataToFile(),下载失败[004]");
                        FileUtils.delete(fullFileName);
                        FileUtils.delete(tmpDataFileName);
                        throw e;
                    }

                    return isSuccess;
                }
            } finally {
                closeFileOutPutStream(fileOut);
            }
        } else {
            LogUtil.e(TAG, "saveDataToFile(),下载失败[001]");
            FileUtils.delete(tmpDataFileName);
            throw new IOException("Invalid ResponseCode for "
                    + responseCode);
        }
    }

    /**
     * Last whole percent sent to setProgress. It is shared by sendProgress, for de-duplication,
     * and by the cancellation message.
     */
    int lastScale = 0;

    private void sendProgress(long progress, long total) {
        // With an unknown or non-positive total no percentage can be computed, so nothing is sent.
        if (total <= 0) {
            return;
        }

        DownLoadProgress mProgress = new DownLoadProgress();
        mProgress.setCurrent(Long.valueOf(progress).intValue());
        mProgress.setTotal(Long.valueOf(total).intValue());
        // For a total of 10000 read in 4096-byte chunks, the scale goes 40, 81, then 100 after the
        // last 1808 bytes.
        int scale = (int) (mProgress.getCurrent() * 100.0 / mProgress.getTotal());
        mProgress.setScale(scale);

        // Repeated percentages are dropped, so listeners get at most one update per percent.
        if (scale == lastScale) {
            return;
        }
        lastScale = scale;
        setProgress(mProgress);
    }


    @Override
    public String doInBackground() throws Exception {
        LogUtil.i(TAG, "doInBackground(),begin");
        // 保存文件到文件夹
        File file = new File(mSavePath);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    throw new IOException("File created failed,Path=" + parentFile.getAbsolutePath());
                }
            }
        }

        // Called after the directory step, so the temp file's parent already exists.
        String tmpFileName = getTmpDataFileName(mSavePath);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Android_User_Agent");

        // Bytes left in the temp file by an earlier run become the resume offset: 1000 bytes gives
        // "Range: bytes=1000-".
        long fileReceivedLength = FileUtils.getFileLength(tmpFileName);
        if (fileReceivedLength > 0) {
            headers.put("Range", "bytes=" + fileReceivedLength + "-");
        }

        Response response = (Response) OKHttpUtil.execute(
                OKHttpUtil.buildRequest(mDownloadUrl, HttpMethod.GET, null, headers), null);
        if (response == null) {
            throw new Exception("response is null");
        }

        boolean isSuccess;
        try {
            isSuccess = saveDataToFile(response, tmpFileName, mSavePath);
        } finally {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
        }
        if (!isSuccess) {
            throw new RuntimeException("Download the unfinished");
        }
        LogUtil.i(TAG, "doInBackground(),end");
        return mSavePath;
    }

}
