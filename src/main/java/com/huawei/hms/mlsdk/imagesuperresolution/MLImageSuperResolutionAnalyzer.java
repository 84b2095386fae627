/*
 * Public entry point for super resolution. getInstance caches one analyzer per application key and
 * setting, prepares and initializes the shared RemoteIsrAnalyzer, and stores a service bundle in a
 * static field. analyseFrame and asyncAnalyseFrame turn an MLFrame into an IsrFrameParcel and pair
 * it with an options parcel built from that bundle and the setting's scale. Both pass the two
 * parcels to RemoteIsrAnalyzer.detectImage. All analyzers share the same remote singleton and
 * bundle, so stop on one releases the delegate for all of them.
 */
package com.huawei.hms.mlsdk.imagesuperresolution;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrFrameParcel;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrOptionsParcel;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrResultParcel;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import ks.c_2;

import xo.y0_2;

/**
 * The analyzer is used to analyze images.
 */
public class MLImageSuperResolutionAnalyzer extends MLAnalyzer<MLImageSuperResolutionResult> {
    /**
     * Replaced on every getInstance call and read by every analyzer when it builds options, so the
     * bundle from the most recent call is the one used.
     */
    private static Bundle sharedBundle;



    /**
     * Keyed by application unique key plus setting. Settings compare equal by scale alone, so two
     * requests for the same app and scale get the same analyzer.
     */
    private static Map<AppSettingHolder<MLImageSuperResolutionAnalyzerSetting>, MLImageSuperResolutionAnalyzer>
        analyzerCache = new HashMap<>();

    private MLImageSuperResolutionAnalyzerSetting setting;

    private MLApplication application;

    private MLImageSuperResolutionAnalyzer(MLApplication application,
        MLImageSuperResolutionAnalyzerSetting setting) {
        this.application = application;
        this.setting = setting;
    }

    /**
     * Width and height come from the frame's bitmap, and format and rotation from its property.
     * Bytes are set only when the frame has a byte buffer. Any exception while reading is logged
     * and turned into a null return.
     */
    private IsrFrameParcel buildFrameParcel(MLFrame mlFrame) {
        MLFrame.Property property = mlFrame.acquireProperty();
        try {
            IsrFrameParcel frameParcel = new IsrFrameParcel();
            frameParcel.width = mlFrame.readBitmap().getWidth();
            frameParcel.height = mlFrame.readBitmap().getHeight();
            frameParcel.format = property.getFormatType();
            frameParcel.rotation = property.getQuadrant();
            ByteBuffer byteBuffer = mlFrame.getByteBuffer();
            if (byteBuffer != null) {
                frameParcel.bytes = byteBuffer.array();
            }

            frameParcel.bitmap = mlFrame.readBitmap();

            return frameParcel;
        } catch (Exception e) {
            Log.e("MLImageSuperResolutionAnalyzer", "Build frame parcel failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Obtains an analyzer for image super resolution.
     *
     * @param application Application instance.
     * @param setting     Configuration information for image super resolution.
     * @return analyzer used to analyze images.
     */
    public static synchronized MLImageSuperResolutionAnalyzer getInstance(MLApplication application,
        MLImageSuperResolutionAnalyzerSetting setting) {
        AppSettingHolder<MLImageSuperResolutionAnalyzerSetting> key =
            AppSettingHolder.create(application.getUniqueKey(), setting);
        MLImageSuperResolutionAnalyzer settingAnalyzer = analyzerCache.get(key);
        if (settingAnalyzer == null) {
            MLImageSuperResolutionAnalyzer analyzer = new MLImageSuperResolutionAnalyzer(application, setting);
            analyzerCache.put(key, analyzer);
            settingAnalyzer = analyzer;
        }

        // Runs on every call, cache hit or not, so the module is prepared before the delegate is
        // initialized below.
        RemoteIsrAnalyzer.getInstance().prepare(application.getAppContext());

        Bundle bundle = application.toBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision",
            "ml-computer-vision-imagesuperresolution:3.5.0.301");
        sharedBundle = bundle;

        IsrOptionsParcel optionsParcel = new IsrOptionsParcel(sharedBundle, setting.getScale());
        // A failure here is only logged: the analyzer is still returned, and detectImage retries
        // initialization on first use.
        try {
            RemoteIsrAnalyzer.getInstance().initializeDelegate(optionsParcel);
        } catch (MLException e) {
            SmartLog.e("MLImageSuperResolutionAnalyzer", "Initial failed." + e.getMessage());
        }
        return settingAnalyzer;
    }

    /**
     * @hide
     */
    private static final MLImageSuperResolutionResult buildResult(IsrResultParcel result) throws MLException {
        // A null parcel becomes an MLException with code 2 rather than a result holding a null
        // bitmap.
        if (result == null) {
            throw new MLException("Image super resolution failed due to no result.",
                2);
        }

        return new MLImageSuperResolutionResult(result.bitmap);
    }


    /**
     * @hide
     */
    @KeepOriginal
    @Override
    public SparseArray<MLImageSuperResolutionResult> analyseFrame(MLFrame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        frame.initialize();
        MLFrame mlFrame = frame.getFrame(false, true);
        // Built on every call from the current shared bundle and this analyzer's scale.
        IsrOptionsParcel optionsParcel = new IsrOptionsParcel(sharedBundle, setting.getScale());
        SparseArray<MLImageSuperResolutionResult> result = new SparseArray<>();
        try {
            IsrFrameParcel frameParcel = buildFrameParcel(mlFrame);
            // Returns an empty array instead of throwing when the frame could not be converted.
            // Detection errors below are logged and also leave it empty, so callers must check its
            // size.
            if (frameParcel == null) {
                return result;
            }
            IsrResultParcel resultParcel = RemoteIsrAnalyzer.getInstance().detectImage(
                application.getAppContext(), frameParcel, optionsParcel);
            // A successful detection is the single entry, at key 0.
            result.put(0, buildResult(resultParcel));
        } catch (MLException e) {
            SmartLog.e("MLImageSuperResolutionAnalyzer", e.getMessage());
        }

        return result;
    }

    /**
     * @hide
     */
    @KeepOriginal
    public c_2<MLImageSuperResolutionResult> asyncAnalyseFrame(MLFrame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        frame.initialize();
        MLFrame mlFrame = frame.getFrame(false,true);
        // The callable reads sharedBundle and the setting when it runs, not when this method is
        // called. It lets detection exceptions propagate instead of logging them.
        return y0_2.b(new Callable< MLImageSuperResolutionResult>() {
            public MLImageSuperResolutionResult call() throws Exception {
                IsrOptionsParcel optionsParcel = new IsrOptionsParcel(sharedBundle, setting.getScale());
                IsrResultParcel resultParcel = RemoteIsrAnalyzer.getInstance().detectImage(
                    application.getAppContext(), buildFrameParcel(mlFrame), optionsParcel);
                return extractResult(resultParcel);
            }
        });
    }

    public static Bundle getSharedBundle() {
        return sharedBundle;
    }

    public static MLImageSuperResolutionResult extractResult(IsrResultParcel result) throws MLException {
        return buildResult(result);
    }

    /**
     * These static accessors expose an analyzer's private state and frame conversion to code
     * outside the instance.
     */
    public static MLImageSuperResolutionAnalyzerSetting getSetting(MLImageSuperResolutionAnalyzer analyzer) {
        return analyzer.setting;
    }

    public static MLApplication getApplication(MLImageSuperResolutionAnalyzer analyzer) {
        return analyzer.application;
    }

    public static IsrFrameParcel buildFrameParcel(MLImageSuperResolutionAnalyzer analyzer,
        MLFrame mlFrame) {
        return analyzer.buildFrameParcel(mlFrame);
    }

    /**
     * @hide
     */
    @KeepOriginal
    public void stop() {
        // Releases the shared RemoteIsrAnalyzer, which resets its initialized flag for every
        // analyzer, not just this one.
        RemoteIsrAnalyzer.getInstance().release(application.getAppContext());
    }
}
