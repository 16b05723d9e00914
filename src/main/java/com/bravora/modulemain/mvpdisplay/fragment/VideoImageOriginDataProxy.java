package com.bravora.modulemain.mvpdisplay.fragment;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.app.jagles.connect.JAConnectorV2;

import java.nio.ByteBuffer;

/**
 * CameraX analyzer that turns each frame into NV21 and hands it to the callback together with the
 * frame size.
 */
public class VideoImageOriginDataProxy implements ImageAnalysis.Analyzer {

    public interface VideoDataCallback{
        void imageData(byte[] nv21, int width, int height);
    }

    private final VideoDataCallback mCallback;

    public VideoImageOriginDataProxy(int playType, VideoDataCallback callback) {
        mCallback = callback;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        // Plane indexes 0, 1 and 2 are read as Y, U and V.
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        // The bytes and strides are copied out before close(), because the plane buffers belong to
        // the ImageProxy and must not be read after it is closed.
        byte[] yByte = new byte[yBuffer.remaining()];
        yBuffer.get(yByte, 0, yByte.length);
        byte[] uBytes = new byte[uBuffer.remaining()];
        uBuffer.get(uBytes,0,uBytes.length);
        byte[] vBytes = new byte[vBuffer.remaining()];
        vBuffer.get(vBytes,0,vBytes.length);
        int planesYRowStride = image.getPlanes()[0].getRowStride();
        int planesYPixelStride = image.getPlanes()[0].getPixelStride();
        int planesURowStride = image.getPlanes()[1].getRowStride();
        int planesUPixelStride = image.getPlanes()[1].getPixelStride();
        // Closing before the conversion and callback releases the frame early, so the analyzer can
        // deliver the next one sooner.
        image.close();

        byte[] nv21 = JAConnectorV2.getInstance().covertYUV420_888ToNV21(width, height,
                yByte, uBytes, vBytes,
                planesYRowStride, planesYPixelStride,
                planesURowStride, planesUPixelStride);
        // With no callback the frame is still converted and the result is dropped.
        if (mCallback != null) {
            mCallback.imageData(nv21, width, height);
        }
    }

    //ImageProxy.PlaneProxy[] 的 Buffer 顺序在这里写死为 Y、U、V，实现方法不具备通用性。
    private static byte[] imageProxyToNv21Byte(ImageProxy imageProxy) {
        ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        //重新处理 ImageProxy数据
        int width = imageProxy.getWidth();
        int height = imageProxy.getHeight();
        // NV21 size is a full-size Y plane plus a half-size interleaved chroma plane. For example,
        // 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] fileData = new byte[width * height * 3 / 2];
        int offset = 0;
        int rowStride = imageProxy.getPlanes()[0].getRowStride();
        int pixelStride = imageProxy.getPlanes()[0].getPixelStride();
        for (int i = 0; i < height; i++) {
            for (int cols = 0; cols < width; cols++) { //  每次循环获取 YUV 420 格式数据
                // The strides skip row padding and interleaved samples, so only visible luma bytes
                // are copied.
                int index = cols * pixelStride + i * rowStride;
                fileData[offset++] = yBuffer.get(index);
            }
        }
        int rowStride2 = imageProxy.getPlanes()[1].getRowStride();
        int pixelStride2 = imageProxy.getPlanes()[1].getPixelStride();

        // Each chroma sample writes V then U, which is the NV21 order. The U plane is read with
        // the V plane's strides, so both planes must share the same row and pixel stride.
        for (int i = 0; i < height / 2; i++) {
            for (int cols = 0; cols < width / 2; cols++) { //  每次循环获取 YUV 420 格式数据
                int index = cols * pixelStride2 + i * rowStride2;
                fileData[offset++] = vBuffer.get(index);
                fileData[offset++] = uBuffer.get(index);
            }
        }
        return fileData;
    }
}
