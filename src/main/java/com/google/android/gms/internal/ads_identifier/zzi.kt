package com.google.android.gms.internal.ads_identifier

import kotlin.jvm.internal.k_2

/**
 * Has no members; loading the class runs the companion initializer once.
 */
class zzi {
	companion object {
		init {
			// Created once, only for its side effects, when the class is loaded.
			k_2()
		}
	}
}
