/*
 * Adapts zzbja so that only zzc does work: it forwards a fixed view name to a target reached from
 * the host. The touch callback does nothing, and both JSON getters return null.
 */
package ads.video;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzbja;
import com.google.android.gms.internal.ads.zzdmv;
import com.google.android.gms.internal.ads.zzdrh;

import org.json.JSONObject;

import json.model.ModuleBinding;

public final class VideoMediaViewBinder
implements zzbja {
    /**
     * Holds either the Context or the view-name string, depending on the constructor; zzc casts it
     * to String and source to zzdrh, so zzc relies on the second constructor.
     */
    public final Object tag;
    public final Object source;

    public VideoMediaViewBinder(Context context, ModuleBinding moduleBinding) {
        this.tag = context;
        this.source = moduleBinding;
    }

    public VideoMediaViewBinder(zzdrh host) {
        this.tag = "_videoMediaView";
        this.source = host;
    }

    @Override
    public final void a(MotionEvent motionEvent) {
    }

    @Override
    public final JSONObject zza() {
        return null;
    }

    @Override
    public final JSONObject zzb() {
        return null;
    }

    @Override
    public final void zzc() {
        zzdrh host = (zzdrh)this.source;
        String viewName = (String)this.tag;
        zzdmv target = host.f;
        // Nothing happens when the host has no target.
        if (target != null) {
            synchronized (target) {
                target.l.q(viewName);
            }
        }
    }
}
