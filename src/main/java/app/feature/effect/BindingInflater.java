/*
 * Contract for creating a data binding whose views belong under the given parent view group.
 */
package app.feature.effect;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public interface BindingInflater {
    ViewDataBinding inflate(ViewGroup parent);
}
