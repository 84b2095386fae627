/*
 * Tells the dynamic-loading base class which module, creator class and minimum version to load. It
 * turns the loaded binder into the super-resolution delegate by asking the remote creator for a
 * new one. One instance, created lazily through the holder class, is shared by the analyzer and
 * RemoteIsrAnalyzer.
 */
package com.huawei.hms.mlsdk.imagesuperresolution;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.mlkit.imagesuperresolution.common.IRemoteIsrCreator;
import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

/**
 * Dynamic loader, this class is mainly used to get the image super resolution delegate.
 */
public class ImageSuperResolutionInitializer extends AbstractInitializer {

    @Override
    public String getModuleName() {
        return "huawei_module_mlkit_imagesuperresolution";
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.imagesuperresolution.ImageSuperResolutionCreator";
    }

    @Override
    public int getMinApkVersion() {
        return 10000300;
    }

    @Override
    public IInterface generateDynamicDelegateBridge(IBinder iBinder) throws Exception {
        IRemoteIsrCreator creator = IRemoteIsrCreator.Stub.asInterface(iBinder);
        return creator.newRemoteIsrDelegate();
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        return super.getDynamicDelegate();
    }

    /**
     * Empty, so the call to it from RemoteIsrAnalyzer.release frees nothing in this class.
     */
    @Override
    public void release() {
    }

    public static final class InitializerHolder {
        static final ImageSuperResolutionInitializer instance =
            new ImageSuperResolutionInitializer();
    }

    public static ImageSuperResolutionInitializer getInstance() {
       return InitializerHolder.instance;
    }
}
