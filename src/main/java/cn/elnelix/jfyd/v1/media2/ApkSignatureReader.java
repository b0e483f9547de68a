package cn.elnelix.jfyd.v1.media2;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel written into the APK Signing Block (the id-value pair 0x71777777 holding JSON
 * such as {"channel":"xiaomi"}), so one signed APK can carry its channel without re-signing.
 */
public final class ApkSignatureReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long EOCD_MAGIC = 0x06054b50L;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    private ApkSignatureReader() {
    }

    /**
     * 签名块里的信息
     */
    public static final class SignInfo {
        public final String chn;

        SignInfo(String chn) {
            this.chn = chn;
        }
    }

    /**
     * Returns null when the APK can't be read or has no channel block.
     */
    public static SignInfo getSignInfo(Context ctx) {
        try (RandomAccessFile apk = new RandomAccessFile(ctx.getApplicationInfo().sourceDir, "r")) {
            String json = readBlock(apk, CHANNEL_BLOCK_ID);
            if (json == null) return null;
            return new SignInfo(new JSONObject(json).optString("channel", null));
        } catch (Exception e) {
            return null;
        }
    }

    private static String readBlock(RandomAccessFile apk, int id) throws Exception {
        long cdOffset = findCentralDirOffset(apk);
        if (cdOffset < 32) return null;
        // The signing block ends right before the central directory: size (8), magic (16).
        ByteBuffer footer = read(apk, cdOffset - 24, 24);
        long blockSize = footer.getLong();
        byte[] magic = new byte[16];
        footer.get(magic);
        if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) return null;
        long pairsStart = cdOffset - blockSize;
        ByteBuffer pairs = read(apk, pairsStart, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long len = pairs.getLong();
            int pairId = pairs.getInt();
            int valueLen = (int) (len - 4);
            if (valueLen < 0 || valueLen > pairs.remaining()) return null;
            if (pairId == id) {
                byte[] value = new byte[valueLen];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLen);
        }
        return null;
    }

    /**
     * Finds the End of Central Directory record (scanning back over a comment of up to 64 KiB).
     */
    private static long findCentralDirOffset(RandomAccessFile apk) throws Exception {
        long fileLen = apk.length();
        if (fileLen < 22) return -1;
        int scan = (int) Math.min(fileLen, 22 + 0xFFFF);
        ByteBuffer tail = read(apk, fileLen - scan, scan);
        for (int i = scan - 22; i >= 0; i--) {
            if ((tail.getInt(i) & 0xFFFFFFFFL) == EOCD_MAGIC) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long pos, int len) throws Exception {
        byte[] buf = new byte[len];
        apk.seek(pos);
        apk.readFully(buf);
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
    }
}
