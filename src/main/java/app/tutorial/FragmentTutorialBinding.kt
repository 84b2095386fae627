/*
 * Data binding for the tutorial fragment layout. The secondary constructor maps the inflated view
 * tree into a slot array, using the ids in sViewsWithIds, and exposes the back button and video
 * list from slots 1 and 2. The root is tagged so the binding can be found again. With no
 * variables, the binding hooks do nothing.
 */
package app.tutorial

import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * Binding of fragment_tutorial: the back button and the tutorial list. The layout has no
 * variables, so there is nothing to bind.
 */
class FragmentTutorialBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Slot 0 is the root; the other slot indices come from sViewsWithIds.
     */
    val backButton = bindings[1] as ImageView
    val videoRecyclerView = bindings[2] as VideoRecyclerView

    /**
     * Three slots: the root plus the two views with ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    init {
        // The R.id.dataBinding tag on the root is how DataBindingUtil looks this binding up later.
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * No observable fields, so a change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.backButton, 1)
            put(R.id.videoRecyclerView, 2)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentTutorialBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, attachToParent)
    }
}
