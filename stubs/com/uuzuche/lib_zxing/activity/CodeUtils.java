// Stand-in for zxing-library 2.2 (com.uuzuche.lib_zxing.activity), not served: QR codes made with the served
// zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {

    /** A w x h QR code of text, with logo (if any) in the middle; null when text cannot be encoded. */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // survives the logo
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException e) {
            return null;
        }
        int mw = matrix.getWidth();
        int mh = matrix.getHeight();
        int[] pixels = new int[mw * mh];
        for (int y = 0; y < mh; y++) {
            for (int x = 0; x < mw; x++) {
                pixels[y * mw + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, mw, 0, 0, mw, mh);
        if (logo != null) {
            // logo fits in a fifth of the code's side, keeping its shape
            float scale = Math.min(mw, mh) / 5f / Math.max(logo.getWidth(), logo.getHeight());
            float lw = logo.getWidth() * scale;
            float lh = logo.getHeight() * scale;
            new Canvas(bitmap).drawBitmap(logo, null, new RectF((mw - lw) / 2, (mh - lh) / 2, (mw + lw) / 2, (mh + lh) / 2), null);
        }
        return bitmap;
    }
}
