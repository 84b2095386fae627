package sky.feature.callbacks;

/** Cast target of generatedComponent() in BaseSkyFragment; the sky list screen has no injected fields. */
public interface SkyFeatureInjector {
    void inject();
}
