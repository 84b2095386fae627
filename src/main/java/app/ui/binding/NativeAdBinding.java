package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Represents a binding for the native ad view.
 */
public abstract class NativeAdBinding extends ViewDataBinding {

	/**
	 * Parameter order is root, view, component, while several sibling bases take the component
	 * first.
	 */
	public NativeAdBinding(
			View rootView,
			@NonNull NativeAdView nativeAdView,
			Object component) {
		super(component, rootView, 0);
		this.nativeAdView = nativeAdView;
	}

	/**
	 * The underlying native ad view for this binding.
	 */
	@NonNull
	public final NativeAdView nativeAdView;

	/**
	 * The underlying native ad for this binding.
	 */
	public NativeAd nativeAd;

	/**
	 * Sets the native ad to be bound.
	 *
	 * @param nativeAd of NativeAd type.
	 */
	public abstract void setNativeAd(@Nullable NativeAd nativeAd);
}
