/*
 * Contract that produces a FilterConfig from a given FilterViewModel instance.
 */
package app.filter2;

import ai.prinolix.photoeditor.filter.FilterViewModel;

public interface FilterUiFactory {
    FilterConfig create(final FilterViewModel viewModel);
}
