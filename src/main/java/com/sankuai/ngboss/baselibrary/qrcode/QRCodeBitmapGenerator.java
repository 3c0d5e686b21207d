/*
 * Turns text into a QR code bitmap with ZXing. Content is encoded in UTF-8 at error correction
 * level H with no quiet zone, and each cell of the resulting matrix is painted fg or bg into an
 * ARGB_8888 bitmap of the requested size. The overloads fix black on white and, when no size is
 * given, a 230 dp square.
 */
package com.sankuai.ngboss.baselibrary.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;

import java.util.Hashtable;

public class QRCodeBitmapGenerator {
    //生成二维码的Bitmap
    public static Bitmap encodeBitmap(CharSequence contents, int desiredWidth, int desiredHeight,
                                      int bg, int fg) {

        Bitmap ret = null;
        // Null or empty content returns null. The length check also catches empty CharSequences
        // that are not Strings, which "".equals does not match.
        if (null != contents && !"".equals(contents) && contents.length() >= 1) {

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");  //这里设置编码格式
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);   //这里设置可修正的错误率，H代表高度错误可修正
            // With margin 0 the code fills the bitmap edge to edge, so any surrounding white space
            // must come from the view that shows it.
            hst.put(EncodeHintType.MARGIN, 0);               //这里设置自定义框的留白

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = null;
            try {
                // QRCodeWriter scales the matrix up to at least the requested size, so every pixel
                // index in the loops below can be read from it.
                matrix = writer.encode(contents.toString(), BarcodeFormat.QR_CODE, desiredWidth,
                        desiredHeight, hst);
                // Row-major pixel buffer: pixel (i, j) is at j * width + i. With width 460, the
                // pixel at column 3, row 2 is index 923.
                int[] rawArray = new int[desiredWidth * desiredHeight];
                for (int j = 0; j < desiredHeight; j++) {
                    for (int i = 0; i < desiredWidth; i++) {
                        if (matrix.get(i, j)) {
                            rawArray[j * desiredWidth + i] = fg;
                        } else {
                            rawArray[j * desiredWidth + i] = bg;
                        }
                    }
                }
                ret = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
                ret.setPixels(rawArray, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static Bitmap createQRCodeBitmap(CharSequence content, int desiredWidth, int desiredHeight) {
        return encodeBitmap(content, desiredWidth, desiredHeight, Color.WHITE, Color.BLACK);
    }

    public static Bitmap createQRCodeBitmap(CharSequence content) {
        // dp2px converts 230 dp to pixels for the current display density, giving a square of the
        // same physical size on every screen.
        return createQRCodeBitmap(content, DensityUtils.dp2px(230.0F), DensityUtils.dp2px(230.0F));
    }
}
