/** Stand-in for the wasabeef glide-transformations library's BlurTransformation: a box blur for Glide 3. */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    /** Returns a blurred ARGB_8888 copy; the input bitmap is left as it is. */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] temp = new int[pixels.length];
            // Horizontal pass into temp, then vertical pass back into pixels.
            blurPass(pixels, temp, width, height, 1, width);
            blurPass(temp, pixels, height, width, width, 1);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.setHasAlpha(true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One box blur pass along a line of length pixels, for each of the lines. step moves along a
     * line, lineStep from one line to the next. Each pixel becomes the per channel average of the
     * pixels within radius, with positions past the edges clamped to the edge pixel.
     */
    private void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int size = 2 * radius + 1;
        int last = length - 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + clamp(i, last) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (round(a, size) << 24) | (round(r, size) << 16)
                        | (round(g, size) << 8) | round(b, size);
                // Slide the window: add the pixel entering on the right, drop the one leaving.
                int enter = in[base + clamp(i + radius + 1, last) * step];
                int leave = in[base + clamp(i - radius, last) * step];
                a += (enter >>> 24) - (leave >>> 24);
                r += ((enter >> 16) & 0xff) - ((leave >> 16) & 0xff);
                g += ((enter >> 8) & 0xff) - ((leave >> 8) & 0xff);
                b += (enter & 0xff) - (leave & 0xff);
            }
        }
    }

    private static int clamp(int i, int last) {
        return i < 0 ? 0 : (i > last ? last : i);
    }

    private static int round(int sum, int size) {
        return (sum + size / 2) / size;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
