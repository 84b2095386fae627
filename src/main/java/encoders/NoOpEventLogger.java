/*
 * Provides a zzji whose four overridden methods all do nothing, so a caller can hold and call this
 * logger without any effect.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzji;

public final class NoOpEventLogger extends zzji {
    /**
     * One shared object is enough, since the class keeps no state of its own.
     */
    public static final NoOpEventLogger INSTANCE = new NoOpEventLogger();

    public NoOpEventLogger() {
        super("unusedTag");
    }

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzji
    public final void a() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzji
    public final void close() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzji
    public final void f(long j) {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_common.zzji
    public final void g(long j) {
    }
}
