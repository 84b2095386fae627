package effects

/** An item inside an EffectList of a bundled effect list JSON (decoded polymorphically). */
interface EffectItemElement {
    val name: String
    val enabled: Boolean
}
