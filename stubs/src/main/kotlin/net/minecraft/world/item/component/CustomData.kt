// Stand-in for the game's CustomData item component: the item's custom data, as JSON.
package net.minecraft.world.item.component

import com.google.gson.JsonObject

data class CustomData(val tag: JsonObject)
