/*
 * Turns text into a fixed 400 by 400 px QR code bitmap by encoding it with ZXing and copying each
 * matrix cell to a black or white pixel.
 */
package com.bravora.commonutils.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images.
 */
public class EncodingUtil {

    static final int QR_SIZE = 400;

    /**
     * A black-on-white QR code of the text, or null when it cannot be encoded.
     */
    public static Bitmap createQRCodeImage(String content) {
        // Empty or null text gives null rather than an error from the encoder.
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of one module keeps the quiet zone narrow, so the code fills more of the
        // bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Pixels are filled row by row at index y * 400 + x, where x is the column and
                    // y the row.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
