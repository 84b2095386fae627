/*
 * Kotlin form of the contract: a read-only integer id property.
 */
package action

interface Identifiable {

	val id: Int
}
