/*
 * Turns a zzjn options object into a zzjt. It takes the shared KitContext and wraps the
 * application context and options in a zzjo. It then passes the application context, the context's
 * SharedComponent, that wrapper and the options' library name to the zzjt constructor.
 */
package encoders;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_common.zzjn;
import com.google.android.gms.internal.mlkit_vision_common.zzjo;
import com.google.android.gms.internal.mlkit_vision_common.zzjt;

import mlcommon.KitContext;
import mlcommon.LazyInstanceFactory;
import mlcommon.SharedComponent;

public final class LoggingTaskFactory extends LazyInstanceFactory {
  @Override
  public final Object create(Object obj) {
    zzjn options = (zzjn) obj;

    KitContext component = KitContext.getInstance();
    Context applicationContext = KitContext.getInstance().getApplicationContext();
    zzjo optionsWrapper = new zzjo(applicationContext, options);


    String libraryName = options.b();
    Context applicationContext2 = component.getApplicationContext();
    return new zzjt(applicationContext2, component.get(SharedComponent.class), optionsWrapper, libraryName);
  }
}
