/*
 * Shows a promotional card made of a background view, an inset frame view, a container of
 * invisible tap areas, a close button and an optional toggle button, placed by RelativeLayout
 * rules. setLandscape picks the bitmaps and click areas for the orientation and creates the area
 * views. onMeasure scales every child from a 320x480 or 480x320 design grid to fit the space.
 * onClick routes each tap to the owning PromoDialogController through the CardListener passed in.
 */
package app.metrics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.crop.IntMath;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PromoCardView extends RelativeLayout implements View.OnClickListener {
	public final CardData data;
	public final View imageTop;
	public final View imageBottom;
	public final FrameLayout tagContainer;
	public final ImageView closeButton;
	public ToggleImageButton flipButton;
	/**
	 * Design-to-pixel factor set in onMeasure; it stays 1 until the first measure.
	 */
	public float scale = 1;
	public boolean landscape;
	public final ClickHandler clickHandler;

	public interface ClickHandler {
	}


	public PromoCardView(Context context, CardData i, PromoDialogController.CardListener clickHandler) {
		super(context);
		data = i;
		this.clickHandler = clickHandler;

		Context c = getContext();

		imageTop = new View(c);
		// The close button's ALIGN_RIGHT and ALIGN_TOP rules reference imageTop by id, so imageTop
		// needs an id.
		imageTop.setId(1);
		var rl = new RelativeLayout.LayoutParams(0, 0);
		rl.addRule(CENTER_IN_PARENT);
		addView(imageTop, rl);

		imageBottom = new View(c);
		// The flip button aligns to this id, so imageBottom needs one.
		imageBottom.setId(2);
		rl = new RelativeLayout.LayoutParams(0, 0);
		rl.addRule(CENTER_IN_PARENT);
		addView(imageBottom, rl);

		tagContainer = new FrameLayout(c);
		rl = new RelativeLayout.LayoutParams(0, 0);
		rl.addRule(CENTER_IN_PARENT);
		addView(tagContainer, rl);

		closeButton = new ImageView(c);
		closeButton.setOnClickListener(this);
		rl = new RelativeLayout.LayoutParams(0, 0);
		rl.addRule(ALIGN_RIGHT, imageTop.getId());
		rl.addRule(ALIGN_TOP, imageTop.getId());
		addView(closeButton, rl);

		// the toggle is only shown when it has an image and at least one position
		ToggleConfig fb = i.toggle;
		if (fb != null && (fb.image != null && (fb.landscapePosition != null || fb.portraitPosition != null))) {
			flipButton = new ToggleImageButton(c);
			flipButton.setOnClickListener(this);
			rl = new RelativeLayout.LayoutParams(0, 0);
			rl.addRule(ALIGN_LEFT, imageBottom.getId());
			rl.addRule(ALIGN_BOTTOM, imageBottom.getId());
			addView(flipButton, rl);
		}

		// closeImage must be non-null, or construction fails with a NullPointerException.
		closeButton.setImageBitmap(i.closeImage.bitmap);
		if (flipButton != null && i.toggle != null && i.toggle.image != null) {
			flipButton.setImageBitmap(i.toggle.image.bitmap);
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);

		if (landscape) {
			// Fits the design grid inside both dimensions: for a 1200x640 landscape spec, min(2.5,
			// 2.0) gives scale 2, so imageTop becomes 960x640 and imageBottom 896x580.
			scale = Math.min(w / 480f, h / 320f);
		} else {
			scale = Math.min(w / 320f, h / 480f);
		}

		LayoutParams rl = (LayoutParams) imageTop.getLayoutParams();
		rl.width = (int) ((landscape ? 480 : 320) * scale);
		rl.height = (int) ((landscape ? 320 : 480) * scale);

		LayoutParams rl2 = (LayoutParams) this.imageBottom.getLayoutParams();
		rl2.width = (int) ((landscape ? 448 : 290) * scale);
		rl2.height = (int) ((landscape ? 290 : 448) * scale);

		FrameLayout fl = tagContainer;
		LayoutParams fl2 = (LayoutParams) fl.getLayoutParams();
		// The tap-area container matches the frame view, so area coordinates share its origin.
		fl2.width = rl2.width;
		fl2.height = rl2.height;

		int count = fl.getChildCount();
		for (int i = 0; i < count; i++) {
			View w2 = fl.getChildAt(i);
			FrameLayout.LayoutParams fl3 = (FrameLayout.LayoutParams) w2.getLayoutParams();
			// Bounds are in design units: a rect at (10,20) sized 100x40 becomes leftMargin 20,
			// topMargin 40 and 200x80 at scale 2.
			Rect r = ((ClickArea) w2.getTag()).bounds;
			fl3.width = (int) (r.width() * scale);
			fl3.height = (int) (r.height() * scale);
			fl3.leftMargin = (int) (r.left * scale);
			fl3.topMargin = (int) (r.top * scale);
		}

		// pad is always 0, so the close button's margins come only from the scaled closeOffset.
		int pad = (int) (0 * scale);
		ImageView b = this.closeButton;
		b.setPadding(pad, pad, pad, pad);
		rl2 = (LayoutParams) b.getLayoutParams();
		rl2.width = rl2.height = (int) (30 * scale);
		rl2.rightMargin = -pad + (int) (data.closeOffset.x * scale);
		rl2.topMargin = -pad + (int) (data.closeOffset.y * scale);

		ToggleImageButton f = flipButton;
		if (f != null) {
			// The toggle sits at a fixed 16/15 design-unit offset plus its configured position,
			// both scaled.
			int offsetX = (int) ((landscape ? 16 : 15) * scale);
			int offsetY = (int) ((landscape ? 15 : 16) * scale);
			f.setPadding(pad, pad, pad, pad);
			rl2 = (LayoutParams) f.getLayoutParams();
			rl2.width = rl2.height = (int) (26 * scale);
			int x = 0, y = 0;
			if (data.toggle != null) {
				// prefer the position for the current orientation, fall back to the other one
				Point p2 = landscape ? data.toggle.landscapePosition : data.toggle.portraitPosition;
				if (p2 == null) p2 = data.toggle.landscapePosition != null ? data.toggle.landscapePosition : data.toggle.portraitPosition;
				// With no position for either orientation, the toggle keeps only the fixed offset.
				if (p2 != null) {
					x = p2.x;
					y = p2.y;
				}
			}
			rl2.leftMargin = offsetX + (int) (x * scale);
			rl2.topMargin = offsetY + (int) (y * scale);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;

		CardData data = this.data;

		// Both orientations' background and frame images must be present, since each branch
		// dereferences its bitmap.
		Bitmap bg = landscape ? data.landscapeBackground.bitmap : data.portraitBackground.bitmap;

		Bitmap flipBg = landscape ? data.landscapeFrame.bitmap : data.portraitFrame.bitmap;

		ArrayList<ClickArea> tags = landscape ? data.landscapeAreas : data.portraitAreas;

		this.imageTop.setBackground(new BitmapDrawable(null, bg));
		this.imageBottom.setBackground(new BitmapDrawable(null, flipBg));

		FrameLayout fl = tagContainer;
		// Old area views are removed first, so repeated calls do not stack duplicate tap areas.
		if (fl.getChildCount() > 0)
			fl.removeAllViews();

		Context c = getContext();
		for (ClickArea tag : tags) {
			View w2 = new View(c);
			// The tag carries the ClickArea to onMeasure for sizing and to onClick for its
			// actions.
			w2.setTag(tag);
			w2.setOnClickListener(this);
			fl.addView(w2, new FrameLayout.LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT));
		}
	}

	@Override
	public void onClick(View v) {
		ClickHandler click = this.clickHandler;
		// Close cancels the owner's dialog and skips all area handling.
		if (v == closeButton) {
			((PromoDialogController.CardListener)click).owner.dialog.cancel();
			return;
		}
		if (v != null && v == flipButton) {
			ToggleImageButton f = flipButton;
			// Flips the button's checked state, swaps its image, and mirrors the change in the
			// owner's toggled flag.
			f.checked = !f.checked;
			f.currentImage = f.checked ? f.checkedImage : f.uncheckedImage;
			f.invalidate();

			((PromoDialogController.CardListener)click).owner.toggled = !((PromoDialogController.CardListener)click).owner.toggled;
			return;
		}
		if (v.getTag() instanceof ClickArea) {
			ClickArea tag = (ClickArea) v.getTag();
			PromoDialogController.CardListener parent = (PromoDialogController.CardListener) click;
			PromoDialogController p = parent.owner;
			Action ad = p.action;
			// Only a DelegatingAction with a non-null delegate runs an action; any other action
			// type is skipped.
			if (ad instanceof DelegatingAction) {
				DelegatingAction file = (DelegatingAction) ad;

				Action sp = file != null ? file.delegate : null;
				if (sp != null) {
					sp.perform();
				}
			}

			// Every area tap is tracked with the dialog's tracking parameters and the area's
			// trackingId, and then the area's url is opened.
			LinkedHashMap lm = p.data.trackingParams;
			String trid = tag.trackingId;
			p.tracker.trackClick(lm, trid);

			String url = tag.url;
			Activity a = parent.activity;
			DeepLinkHandler.openUrl(a, url);
			String rc = tag.launchTarget;
			// A non-empty launchTarget also launches with launchMode converted by IntMath.convert
			// and marks the owner as launched.
			if (!TextUtils.isEmpty(rc)) {
				p.launcher.launch(a, rc, IntMath.convert(tag.launchMode));
				p.launched = true;
			}

			parent.callback.onAreaClicked(p.payload, tag.extra);
			// The callback always fires with the payload and extra; the dialog closes only when
			// the area's dismissOnClick is set.
			if (tag.dismissOnClick) {
				p.dialog.dismiss();
			}
		}
	}
}
