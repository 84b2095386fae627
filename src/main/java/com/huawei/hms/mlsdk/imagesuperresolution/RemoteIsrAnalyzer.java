/*
 * Forwards super-resolution requests to the delegate loaded by ImageSuperResolutionInitializer,
 * guarding them with one-time initialization and size checks. The single instance holds whether
 * the delegate has been initialized and which scale mode that initialization chose. The expected
 * order is prepare, then initializeDelegate, then detectImage as often as needed, then release;
 * detectImage initializes lazily if needed. The methods that touch this state are synchronized on
 * the instance, so these steps never interleave.
 */
package com.huawei.hms.mlsdk.imagesuperresolution;

import android.content.Context;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.imagesuperresolution.common.IRemoteIsrDelegate;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrFrameParcel;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrOptionsParcel;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrResultParcel;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;

/**
 * Proxy class for image super resolution detection
 * <p>
 * Detection requests are forwarded through this class to the delegate loaded by
 * {@link com.huawei.hms.mlsdk.imagesuperresolution.ImageSuperResolutionInitializer}, which returns the
 * {@link IsrResultParcel} type result.
 */
public class RemoteIsrAnalyzer {
    private boolean initialized = false;
    /**
     * 1 means 1X and 2 means 3X. It is set only when the delegate is present and the scale is
     * valid, and stays unchanged while initialized is true.
     */
    private volatile int scaleMode = 1;

    public static final class AnalyzerHolder {
        static final RemoteIsrAnalyzer instance = new RemoteIsrAnalyzer();

    }

    public static RemoteIsrAnalyzer getInstance() {
        return AnalyzerHolder.instance;
    }
    /**
     * @hide
     */
    public synchronized int destroyDelegate() {
        // Returns 1 when there is no delegate or it is not an IRemoteIsrDelegate. An exception
        // from destroy is logged and also yields 1.
        IInterface delegate = ImageSuperResolutionInitializer.getInstance().getDynamicDelegate();
        int resCode = 1;
        if (delegate == null) {
            return resCode;
        }
        try {
            if (delegate instanceof IRemoteIsrDelegate) {
                resCode = ((IRemoteIsrDelegate) delegate).destroy();
            }
        } catch (Exception e) {
            SmartLog.e("remoteOnDeviceIsrAnalyzer", "Destroy failed: " + e);

        }
        return resCode;
    }

    public synchronized int initializeDelegate(IsrOptionsParcel parcel) throws MLException {
        // Once initialized, later calls return 0 without looking at the new parcel, so the first
        // scale stays in force until release.
        if (this.initialized) {
            return 0;
        }
        ImageSuperResolutionInitializer initializer = ImageSuperResolutionInitializer.getInstance();
        IInterface delegate = initializer.getDynamicDelegate();

        int resCode = 1;
        // A missing delegate returns 1 before the scale is checked, so an invalid scale is
        // reported only once the delegate is loaded.
        if (delegate == null) {
            return resCode;
        }
        // Scales are compared within 0.001: 1.0 maps to mode 1 and 3.0 to mode 2, while any other
        // value, such as 2.0, throws code 5.
        if (Math.abs(parcel.scale - 1) < 0.001) {
            this.scaleMode = 1;
        } else if (Math.abs(parcel.scale - 3) < 0.001) {
            this.scaleMode = 2;
        } else {
            throw new MLException("Invalid parameter.", 5);
        }

        try {
            IObjectWrapper wrapper = ObjectWrapper.wrap(initializer.getDynamicContext());
            if (delegate instanceof IRemoteIsrDelegate) {
                resCode = ((IRemoteIsrDelegate) delegate).initialize(wrapper, parcel);
            }
            // Only a result of 0 marks the analyzer initialized; any other code is normalized to
            // 1.
            if (resCode == 0) {
                this.initialized = true;
            } else {
                resCode = 1;
            }
        } catch (Exception e) {
            SmartLog.e("remoteOnDeviceIsrAnalyzer", "initialize Exception e: " + e);
        }
        return resCode;
    }

    /**
     * @hide
     */
    public synchronized IsrResultParcel detectImage(Context context, IsrFrameParcel parcel,
        IsrOptionsParcel optionsParcel) throws MLException {
        if (!AvailableAdapterManager.getInstance().isAvailable(
            context, ImageSuperResolutionInitializer.getInstance())) {
            throw new MLException("An internal exception occurred, Context is unavailable.",
                2);
        }

        // Covers the case where initialization in getInstance failed or where release has run
        // since.
        if (!initialized) {
            int res = initializeDelegate(optionsParcel);
            if (res == 0) {
                this.initialized = true;
            }
        }
        if (!initialized) {
            throw new MLException("Service initialization failed.", 2);
        }

        // For example, a 1000 by 900 frame gives maxLength 1000, which passes the 1X limit of 1024
        // but fails the 3X limit of 800. A 50 by 40 frame fails the 64 minimum in either mode.
        int maxLength = Math.max(parcel.width, parcel.height);
        int minLength = Math.min(parcel.width, parcel.height);
        SmartLog.i("remoteOnDeviceIsrAnalyzer", "maxLength = " + maxLength + ", minLength = " + minLength);

        if (this.scaleMode == 1 && (maxLength > 1024 || minLength > 1024)) {
            throw new MLException("Image size exceeds for 1X.", 5);
        } else if (this.scaleMode == 2 && maxLength > 800) {
            throw new MLException("Image size exceeds for 3X.", 5);
        }

        if (maxLength < 64) {
            throw new MLException("Image size exceeds.", 5);
        }

        // The holder's instance is the same object that getInstance returns.
        IInterface delegate = ImageSuperResolutionInitializer.InitializerHolder.instance.getDynamicDelegate();

        if (delegate == null) {
            throw new MLException("An internal exception occurred, Dynamic delegate is null.",
                2);
        }

        try {
            if (delegate instanceof IRemoteIsrDelegate) {
                IsrResultParcel resultParcel = ((IRemoteIsrDelegate) delegate).detect(parcel, optionsParcel);
                if (resultParcel.resCode != 0) {
                    throw new MLException("Image Super resolution failed.", 2);
                }
                return resultParcel;
            }
        } catch (Exception e) {
            SmartLog.e("remoteOnDeviceIsrAnalyzer", "An internal exception occurred. " + e);
            throw new MLException("An internal exception occurred." + e.getMessage(),
                2);

        }
        // Reached only when the delegate is not an IRemoteIsrDelegate.
        throw new MLException("Unknown error.", 2);
    }

    public synchronized void prepare(Context context) {
        // Called from every MLImageSuperResolutionAnalyzer.getInstance, before initializeDelegate.
        ImageSuperResolutionInitializer.getInstance().initial(context);
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(
            context, ImageSuperResolutionInitializer.getInstance());
    }

    /**
     * Release remote resources
     *
     * @param context context
     */
    public synchronized void release(Context context) {
        // The flag is cleared before destroying so that the next detectImage reinitializes. The
        // adapter manager and initializer are released whether or not the delegate was
        // initialized.
        if (this.initialized) {
            this.initialized = false;
            destroyDelegate();
        }
        AvailableAdapterManager.getInstance().release(context);
        ImageSuperResolutionInitializer.getInstance().release();
    }
}
