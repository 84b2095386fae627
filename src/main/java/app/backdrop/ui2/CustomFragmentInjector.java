package app.backdrop.ui2;

/**
 * Cast target of generatedComponent() in LongCardBinding; inject() runs once, on first attach
 * (the custom source panel has no injected fields).
 */
public interface CustomFragmentInjector {
    void inject();
}
