/*
 * Holds the views of one sticker navigation tab, inflated from sticker_nav_tab with no variables:
 * an icon, a title, a premium badge and their container.
 */
package app.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final LinearLayoutCompat tabContainer;
	@NonNull
	public final ImageView premiumBadge;
	@NonNull
	public final TextView titleText;

	static {
		DEFAULT_INDEX = 0;
	}

	public TabItemBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, LinearLayoutCompat tabContainer, ImageView premiumBadge, TextView titleText) {
		// No observable fields are tracked for this layout.
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
		this.tabContainer = tabContainer;
		this.premiumBadge = premiumBadge;
		this.titleText = titleText;
	}

	public static TabItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Inflated without a parent, so the caller attaches the returned root itself.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.sticker_nav_tab, null, false);
	}
}
