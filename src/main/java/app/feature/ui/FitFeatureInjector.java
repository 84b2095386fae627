package app.feature.ui;

/**
 * Cast target of generatedComponent() in HiltCloseFeatureFragment; inject() runs once, on first
 * attach (the close-feature screen has no injected fields).
 */
public interface FitFeatureInjector {
    void inject();
}
