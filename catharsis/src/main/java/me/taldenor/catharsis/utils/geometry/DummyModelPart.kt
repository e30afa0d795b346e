/*
 * An empty ModelPart whose lookups never fail: getChild creates and caches one empty child per
 * name, and the part lookup returns a new one on each call.
 */
package me.taldenor.catharsis.utils.geometry

import java.util.function.Function

import net.minecraft.client.model.geom.ModelPart

class DummyModelPart : ModelPart(mutableListOf(), mutableMapOf()) {
    override fun getChild(name: String): ModelPart = children.getOrPut(name) { DummyModelPart() }

    override fun createPartLookup() = Function<String, ModelPart> { DummyModelPart() }
}
