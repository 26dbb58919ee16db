// Part of the stand-in for the app's backend (see StubServer): stands in for the image and download
// hosting. Every image the content names is drawn here as a plain PNG of one solid colour (picked
// from the name, so images tell apart), sized by the kind of image; the update package is a small
// placeholder archive. No art is fetched or shipped.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Placeholders {
    /** Mid-tone colours that differ from each other and keep dark or light text readable. */
    private static final int[] PALETTE = {0x4A90D9, 0xE5734A, 0x5BB974, 0xC8A135, 0x9B6BD1, 0x3FB0AC,
            0xD9588C, 0x7A8C99, 0xE09B3D, 0x5C7CE0, 0x8DBB46, 0xB5655A};
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Placeholders() {
    }

    static byte[] png(String name) {
        return CACHE.computeIfAbsent(name, n -> {
            int[] size = size(n);
            return solidPng(size[0], size[1], PALETTE[Math.floorMod(n.hashCode(), PALETTE.length)]);
        });
    }

    /** Width and height by the image's kind, taken from its name's prefix. */
    private static int[] size(String name) {
        if (name.startsWith("splash_") || name.startsWith("poster_")) return new int[]{375, 667};
        if (name.startsWith("banner_") || name.startsWith("popup_")) return new int[]{375, 180};
        if (name.startsWith("cover_") || name.startsWith("article_") || name.startsWith("topic_")) return new int[]{320, 180};
        if (name.startsWith("goods_") || name.startsWith("product_") || name.startsWith("equity_")) return new int[]{200, 200};
        return new int[]{96, 96};
    }

    static byte[] solidPng(int w, int h, int rgb) {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream(row.length * h);
        for (int y = 0; y < h; y++) raw.write(row, 0, row.length);
        Deflater d = new Deflater(Deflater.BEST_COMPRESSION);
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8; // bit depth
        ihdr[9] = 2; // colour type: RGB
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /** The update package named by the version check: a small archive saying what it is. */
    static byte[] packageFile(String path) {
        return CACHE.computeIfAbsent("pkg:" + path, p -> {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("README.txt"));
                    zip.write(("Placeholder update package " + path + " served by the stand-in backend.\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
