// Stand-in for SkyBlockAPI's DataTypes: the SkyBlock data entries the mod reads.
package tech.evberio.skyblockapi.api.datatype

import com.google.gson.JsonParser
import tech.evberio.skyblockapi.api.remote.api.SkyBlockId

object DataTypes {
    val ENCHANTMENTS = DataType("enchantments") { json -> json.asJsonObject.entrySet().associate { it.key to it.value.asInt } }

    // petInfo is a JSON object written into a string.
    val PET_DATA = DataType("petInfo") { json ->
        JsonParser.parseString(json.asString).asJsonObject.let { PetData(it["exp"].asDouble, it["candyUsed"].asInt) }
    }

    val USED_RUNE = DataType("runes") { json ->
        json.asJsonObject.entrySet().singleOrNull()?.let { SkyBlockId("rune:${it.key.lowercase()}:${it.value.asInt}") }
    }
}
