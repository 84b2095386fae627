package effects

/** An entry of a bundled effect list JSON (decoded polymorphically by its type key). */
interface EffectItemSource {
    val name: String
    val enabled: Boolean
}
