/*
 * Box-blurs each loaded bitmap before it is shown. blur runs boxPass once along rows into a
 * temporary buffer, then once along columns back into the pixel array, and copies that array into
 * a new ARGB_8888 bitmap. Each pass keeps running per-channel sums over a window of 2r+1 pixels,
 * so the cost per pixel does not depend on the radius.
 */
package com.lg.common.libary.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 模糊显示图片(盒式模糊, 横竖各一遍)
 */
public class BlurBitmapDisplay implements BitmapDisplayer {

    private final int mRadius;

    public BlurBitmapDisplay(float radius) {
        // Truncates the float radius and clamps it to at least 1, so 0.5 or a negative value
        // becomes 1.
        mRadius = Math.max(1, (int) radius);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(blur(bitmap, mRadius));
    }

    public static Bitmap blur(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pix = new int[w * h];
        src.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Writing the horizontal pass into tmp and the vertical pass back into pix means two
        // buffers are enough.
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /** 一个方向的滑动平均 */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int l = 0; l < lines; l++) {
            // Sums start with the window centred on position 0, and only in-range indices count.
            // For r=2 this covers 0..2, so count is 3.
            long a = 0, rr = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < len) {
                    int c = in[index(l, i, w, horizontal)];
                    // The unsigned shift makes the alpha byte come out 0..255 rather than
                    // negative.
                    a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < len; i++) {
                out[index(l, i, w, horizontal)] = (int) (a / count) << 24 | (int) (rr / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                // Sliding the window drops pixel i-r and adds pixel i+r+1 so the sums are ready
                // for i+1. count shrinks near the edges, so border pixels average fewer samples.
                int outPos = i - r;
                int inPos = i + r + 1;
                if (outPos >= 0) {
                    int c = in[index(l, outPos, w, horizontal)];
                    a -= c >>> 24; rr -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                if (inPos < len) {
                    int c = in[index(l, inPos, w, horizontal)];
                    a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // A horizontal pass walks along row `line`. A vertical pass walks down column `line`,
        // stepping by the width w.
        return horizontal ? line * w + i : i * w + line;
    }
}
