/*
 * Abstract binding for a layout with an AdView, exposing a public expanded flag and leaving
 * setExpanded to subclasses; it declares zero observable fields.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

  public abstract class BannerAdBinding extends ViewDataBinding {

  @NonNull
  public final AdView adView;
  public boolean expanded;

  public BannerAdBinding(Object component, View view, AdView adView) {
    super(component, view, 0);
    this.adView = adView;
  }

  public abstract void setExpanded(boolean expanded);
}
