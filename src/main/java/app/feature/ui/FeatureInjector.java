/*
 * No-argument inject hook that HiltFitFeatureFragment casts its generated component to.
 */
package app.feature.ui;

public interface FeatureInjector {
    void inject();
}
