package effects

/**
 * One item of a feature's JSON asset (a crop ratio, a filter, a backdrop...): its name and whether
 * it is offered.
 */
interface EffectItemElement {
    val name: String
    val enabled: Boolean
}
