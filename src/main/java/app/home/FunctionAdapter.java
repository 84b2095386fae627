/*
 * Wraps one object. Each apply casts that object to b_2 and the argument to wl_2, then returns
 * what the static b_2.F gives for the pair.
 */
package app.home;

import app.transform.Transform;

import com.applovin.impl.wl_2;
import com.facebook.login.LoginClient;
import com.google.android.material.navigation.NavigationBarView;

public final class FunctionAdapter implements NavigationBarView.b_2, Transform, LoginClient.c_2 {
    public final Object function;

    public FunctionAdapter(final Object function) {
        this.function = function;
    }

    @Override
    public final Object apply(final Object o) {
        // Either cast throws ClassCastException when its value has another type.
        return com.applovin.impl.sdk.ad.b_2.F((com.applovin.impl.sdk.ad.b_2) this.function, (wl_2) o);
    }
}
