package androidx.databinding;

/**
 * The app's binding component: the bindings take one, and the app declares no adapters that
 * need an instance.
 */
public interface DataBindingComponent {
}
