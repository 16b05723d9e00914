/*
 * Looks up a resolution change for a device model in a JSON list cached in HabitCache, where each
 * entry's value reads "originW,originH;desiredW,desiredH". For video, or when asked, it shrinks
 * the desired size until it fits the largest AVC encoder size that MediaUtil reports.
 * getOutputSize2 and getPixelChangeCfgSize2 walk that list, and both pass candidate sizes to
 * getSupportMaxSize. getSupportMaxSize steps down a fixed ladder of 16:9 and 8:9 sizes, then falls
 * back to scaling by the original ratio. Failure is reported as a 0x0 Size, and two of the lookups
 * write into the Size passed in.
 */
package com.bravora.modulemain.utils;

import android.media.MediaFormat;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.pojo.cloud.ModelPixelChangeConfigInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.MediaUtil;

import java.util.List;

/**
 * 废弃
 */
@Deprecated
public class ModelPixelChangeConfigUtil {

    private static final String TAG = "ModelPixelChangeConfigUtil";

    private ModelPixelChangeConfigUtil() {}

    /**
     * 根据机型获取拉流尺寸
     * @param isVideo 是否是录像数据
     * @return 拉流尺寸
     */
    public static Size getOutputSize(String model, Size originSize, boolean isVideo) {
        // Delegates with isAutoSize false, so a video result is kept only when the
        // encoder-supported size is no smaller than the origin in both dimensions.
        return getOutputSize2(model, originSize, isVideo, false);
    }

    /**
     * 根据机型获取拉流尺寸
     * @param isVideo 是否是录像数据
     * @return 拉流尺寸
     */
    public static Size getOutputSize2(String model, Size originSize, boolean isVideo, boolean isAutoSize) {
        if (originSize == null) {
            originSize = new Size(0, 0);
        }
        // The caller's Size is changed in place, so an 800x448 argument reads 800x450 afterwards,
        // and that height is what the configured origins are compared against.
        if (originSize.getWidth() == 800 && originSize.getHeight() == 448) {
            originSize.setHeight(450);
        }
        JALog.i(TAG, "[getOutputSize] origin size: " + originSize + ", model: " + model
                + ", auto: " + isAutoSize);
        Size outputSize = new Size(0, 0);
        try {
            // A null list, a null model or a non-numeric field throws inside the try, and the
            // catch swallows it. The method then returns whatever outputSize held at that moment,
            // which is 0x0 unless an earlier entry already matched.
            List<ModelPixelChangeConfigInfo> configInfoList = JsonUtils.fromJsonToList(HabitCache.getModelPixelChangeConfig(), ModelPixelChangeConfigInfo.class);
            // The loop does not stop on a match, so a later entry for the same model and origin
            // overwrites outputSize.
            for (ModelPixelChangeConfigInfo configInfo : configInfoList) {
                // Entries for other models are skipped, as are entries whose origin differs. For
                // the matching model, any other mismatch or malformed value stops the whole search,
                // so later entries are not consulted after it.
                if (!model.equals(configInfo.getModel())) {
                    continue;
                }
                String   originPixelAndDesiredPixel = configInfo.getValue();
                // For a value such as "1280,720;1920,1080", the split gives origin "1280,720" and
                // desired "1920,1080". Anything that is not exactly two parts on either side ends
                // the search.
                String[] strings = originPixelAndDesiredPixel.split(";");
                if (2 != strings.length) {
                    break;
                }
                String originPixelStr = strings[0];
                String[] originPixelStrings = originPixelStr.split(",");
                if (2 != originPixelStrings.length) {
                    break;
                }
                int originPixelWidth  = Integer.parseInt(originPixelStrings[0]);
                int originPixelHeight = Integer.parseInt(originPixelStrings[1]);
                if (originSize.getWidth() != originPixelWidth || originSize.getHeight() != originPixelHeight) {
                    continue;
                }
                //此时才是需要查找的数据，原始尺寸符合
                String   desiredPixelStr      = strings[1];
                String[] desiredPixelStrings = desiredPixelStr.split(",");
                if (2 != desiredPixelStrings.length) {
                    break;
                }
                int desiredPixelWidth    = Integer.parseInt(desiredPixelStrings[0]);
                int desiredPixelHeight   = Integer.parseInt(desiredPixelStrings[1]);
                if (desiredPixelWidth <= 0 || desiredPixelHeight <= 0) {
                    break;
                }
                float desiredRadio     = desiredPixelWidth * 1.0f / desiredPixelHeight;
                float originRatio    = originPixelWidth  * 1.0f / originPixelHeight;
                float pixelRatioDiff = (desiredRadio < originRatio)?originRatio - desiredRadio:desiredRadio - originRatio;
                JALog.i(TAG, "[getOutputSize] origin ratio: " + originRatio
                        + ", target ratio: " + desiredRadio
                        + ", diff ratio: " + pixelRatioDiff);
                // Ratios are compared with a 0.01 tolerance. For origin 1280x720 (1.7778) and
                // desired 1280x768 (1.6667) the gap of 0.111 ends the search, while 1280x720
                // against 1920x1080 gives 0 and passes.
                if (pixelRatioDiff >= 0.01f) {
                    break;
                }
                Size desireSize = new Size(desiredPixelWidth, desiredPixelHeight);
                if (isVideo) {
                    Size supportSize = getSupportMaxSize(desireSize);
                    // In auto mode the clamped size is taken as is; otherwise it must cover the
                    // origin. For example, origin 1920x1080 with an encoder max of 1280x720 clamps
                    // to 1280x720, which is rejected and leaves outputSize unchanged.
                    if (isAutoSize || ((supportSize.getWidth() >= originSize.getWidth()) && (supportSize.getHeight() >= originSize.getHeight()))) {
                        outputSize = supportSize;
                    }
                } else {
                    // Non-video data skips the encoder check and uses the configured size
                    // unchanged.
                    outputSize = desireSize;
                }
            }
        } catch (Throwable ignore) {
        }
        JALog.i(TAG, "[getOutputSize] result size: " + outputSize);
        return outputSize;
    }

    /**
     * 获取当前机型的图像变更尺寸
     * @param model             机型
     * @param originPixelSize   原分辨率信息
     * @return 图像变更的尺寸，若是获取失败，对应的 【width、height】 都是0
     */
    public static Size getPixelChangeCfgSize(String model, Size originPixelSize) {
        // Delegates with isAutoSize false, so the supported size must cover the configured origin.
        return getPixelChangeCfgSize2(model, originPixelSize, false);
    }

    /**
     * 获取当前机型的图像变更尺寸
     * @param model             机型
     * @param originPixelSize   原分辨率信息
     * @param isAutoSize        auto分辨率
     * @return 图像变更的尺寸，若是获取失败，对应的 【width、height】 都是0
     */
    public static Size getPixelChangeCfgSize2(String model, Size originPixelSize, boolean isAutoSize) {
        Size desireSize = new Size(0, 0);
        JALog.i(TAG, "[getPixelChangeCfgSize] model: " + model + ", auto: " + isAutoSize);
        try {
            List<ModelPixelChangeConfigInfo> configInfoList = JsonUtils.fromJsonToList(HabitCache.getModelPixelChangeConfig(), ModelPixelChangeConfigInfo.class);
            // Unlike getOutputSize2, the caller's size is never compared here; the origin is taken
            // from each well-formed entry for the model.
            for (ModelPixelChangeConfigInfo configInfo : configInfoList) {
                if (!model.equals(configInfo.getModel())) {
                    continue;
                }
                String   originPixelAndDesiredPixel = configInfo.getValue();
                String[] strings                    = originPixelAndDesiredPixel.split(";");
                if (2 != strings.length) {
                    break;
                }
                String originPixelStr = strings[0];
                String[] originPixelStrings = originPixelStr.split(",");
                if (2 != originPixelStrings.length) {
                    break;
                }
                int originPixelWidth  = Integer.parseInt(originPixelStrings[0]);
                int originPixelHeight = Integer.parseInt(originPixelStrings[1]);
                String desiredPixelStr = strings[1];
                String[] desiredPixelStrings = desiredPixelStr.split(",");
                if (2 != desiredPixelStrings.length) {
                    break;
                }
                int    desiredPixelWidth    = Integer.parseInt(desiredPixelStrings[0]);
                int    desiredPixelHeight   = Integer.parseInt(desiredPixelStrings[1]);
                float  desiredRadio         = desiredPixelWidth * 1.0f / desiredPixelHeight;
                float  originRatio          = originPixelWidth  * 1.0f / originPixelHeight;
                // The ratios must match exactly as floats, with no tolerance. 1920x1080 and
                // 1280x720 both round 16/9 to the same float and pass, but any difference ends the
                // search. A zero height gives NaN or infinity here rather than an exception.
                if (desiredRadio != originRatio) {
                    break;
                }
                // The caller's originPixelSize is overwritten with the configured origin before
                // the encoder check, so it changes even when the result stays 0x0.
                originPixelSize.setWidth(originPixelWidth);
                originPixelSize.setHeight(originPixelHeight);
                Size supportSize = getSupportMaxSize(new Size(desiredPixelWidth, desiredPixelHeight));
                // 取支持的最大尺寸时，如果是自适应模式就支持该 Size；非自适应模式只支持不小于原尺寸的 Size
                if (isAutoSize || ((supportSize.getWidth() >= originPixelSize.getWidth()) && (supportSize.getHeight() >= originPixelSize.getHeight()))) {
                    desireSize = supportSize;
                }
            }
        } catch (Throwable ignore) {
        }
        JALog.i(TAG, "[getPixelChangeCfgSize] origin size: " + originPixelSize + ", result size: " + desireSize);
        return desireSize;
    }

    /**
     * 获取最佳的分辨率设置
     * @param resolution 原分辨率
     * @return 当前机型所支持的最佳分辨率，获取失败时 width、height 都是0
     */
    public static Size getBestResolution(Size resolution) {
        if (resolution == null) {
            return new Size(0, 0);
        }
        // A copy is passed because getSupportMaxSize rewrites the Size it receives, which leaves
        // the caller's resolution untouched.
        Size desireSize = getSupportMaxSize(new Size(resolution.getWidth(), resolution.getHeight()));
        JALog.i(TAG, "[getBestResolution] origin size: " + resolution + ", result size: " + desireSize);
        return desireSize == null ? new Size(0, 0) : desireSize;
    }

    /**
     * 获取当前机型所支持的最大转码尺寸
     * @param desireSize    原尺寸
     * @return null|Max |DesireSize
     */
    private static Size getSupportMaxSize(Size desireSize) {
        if (desireSize == null) {
            return null;
        }
        // If MediaUtil reports no maximum, the requested size comes back unclamped.
        Size maxSize = MediaUtil.getSupportVideoCodecSize(MediaFormat.MIMETYPE_VIDEO_AVC, false);
        if (maxSize == null) {
            return desireSize;
        }
        // The max is used as given for landscape requests, and its sides are swapped for portrait
        // ones. For example, a 1920x1080 max becomes 1080x1920, so a 1080x1920 request fits.
        if (desireSize.getHeight() > desireSize.getWidth()) {   // 图像为竖屏
            int tmp = maxSize.getWidth();
            maxSize.setWidth(maxSize.getHeight());
            maxSize.setHeight(tmp);
        }
        // This copy keeps the original ratio for the fallbacks below, since desireSize itself is
        // overwritten step by step.
        Size originSize = new Size(desireSize.getWidth(), desireSize.getHeight());
        JALog.i(TAG, "[input] desire size: " + originSize + ", max support size: " + maxSize);
        if (isInSupportSize(desireSize, maxSize)) {
            return desireSize;
        }
        // Only sizes above 3200x1800 on both sides with an exact 16:9 or 8:9 float ratio are
        // pulled onto the ladder. 3840x2160 gives 3840f/2160f, which equals 16f/9f, so it becomes
        // 3200x1800.
        if (desireSize.getWidth() > 3200 && desireSize.getHeight() > 1800) {
            float radio = desireSize.getWidth() * 1.0f / desireSize.getHeight();
            if (radio == 16f / 9f) {
                //比例为 16：9 或者 8：9 时，先重置到 600w 尺寸
                desireSize.setWidth(3200);
                desireSize.setHeight(1800);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + maxSize);
                if (isInSupportSize(desireSize, maxSize)) {
                    return desireSize;
                }
            } else if (radio == 8f / 9f) {
                desireSize.setWidth(3200);
                desireSize.setHeight(3600);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + maxSize);
                if (isInSupportSize(desireSize, maxSize)) {
                    return desireSize;
                }
            }
        }
        // Each rung fires only when the size equals the rung above exactly. A request that enters
        // at a rung, say 2560x1440, falls through 2304x1296, 1920x1080 and 1280x720 until one
        // fits. The 8:9 heights run 3600, 3240, 2880, 2592, 2160 and 1440.
        if (desireSize.getWidth() == 3200 && (desireSize.getHeight() == 1800 || desireSize.getHeight() == 3600)) {
            desireSize.setWidth(2880);
            desireSize.setHeight(desireSize.getHeight() == 3600?3240:1620);
            JALog.i(TAG, "[reset to 500w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }
        if (desireSize.getWidth() == 2880 && (desireSize.getHeight() == 1620 || desireSize.getHeight() == 3240)) {
            desireSize.setWidth(2560);
            desireSize.setHeight(desireSize.getHeight() == 3240?2880:1440);
            JALog.i(TAG, "[reset to 400w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }
        if (desireSize.getWidth() == 2560 && (desireSize.getHeight() == 1440 || desireSize.getHeight() == 2880)) {
            desireSize.setWidth(2304);
            desireSize.setHeight(desireSize.getHeight() == 2880?2592:1296);
            JALog.i(TAG, "[reset to 300w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }
        if (desireSize.getWidth() == 2304 && (desireSize.getHeight() == 1296 || desireSize.getHeight() == 2592)) {
            desireSize.setWidth(1920);
            desireSize.setHeight(desireSize.getHeight() == 2592?2160:1080);
            JALog.i(TAG, "[reset to 200w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }
        if (desireSize.getWidth() == 1920 && (desireSize.getHeight() == 1080 || desireSize.getHeight() == 2160)) {
            desireSize.setWidth(1280);
            desireSize.setHeight(desireSize.getHeight() == 2160?1440:720);
            JALog.i(TAG, "[reset to 100w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }
        //按原比例以最大高度计算宽度
        float radio   = originSize.getWidth() * 1.0f / originSize.getHeight();
        int   newWidth =  (int) (radio * maxSize.getHeight());
        desireSize.setWidth(newWidth % 2 == 0 ? newWidth : newWidth + 1);
        desireSize.setHeight(maxSize.getHeight());
        JALog.i(TAG, "[reset to auto] desire size: " + desireSize + ", max support size: " + maxSize);
        if (isInSupportSize(desireSize, maxSize)) {
            return desireSize;
        }
        //最后尝试以最大宽度计算高度
        int newHeight = (int) (maxSize.getWidth() / radio);
        newHeight = newHeight % 2 == 0?newHeight:newHeight + 1;
        desireSize.setWidth(maxSize.getWidth());
        desireSize.setHeight(newHeight);
        JALog.i(TAG, "[reset to auto2] desire size: " + desireSize + ", max support size: " + maxSize);
        if (isInSupportSize(desireSize, maxSize)) {
            return desireSize;
        }
        JALog.i(TAG, "[end] not support desire size: " + originSize + ", return ZERO.");
        // The zeroed copy is returned, while the Size passed in still holds the last rung or
        // fallback tried.
        originSize.setWidth(0);
        originSize.setHeight(0);
        return originSize;
    }

    /**
     * 判断要求的尺寸是否在最大尺寸范围内，目前只判断尺寸大小
     * @param desireSize    要求的size
     * @param maxSize       最大size
     * @return 是否在支持范围
     */
    private static boolean isInSupportSize(Size desireSize, Size maxSize) {
        // Each side must fit on its own, so a 2000x1000 request against a 1920x1080 max fails on
        // width alone.
        if (desireSize.getWidth() <= maxSize.getWidth() && desireSize.getHeight() <= maxSize.getHeight()) {
            //可以转码，暂不做比例为什么支持、不支持的验证
            return true;
        }
        return false;
    }
}
