// Stand-in for SkyBlockAPI's PetData: the parts of a pet's data the mod reads.
package tech.evberio.skyblockapi.api.datatype

data class PetData(val exp: Double, val candyUsed: Int)
