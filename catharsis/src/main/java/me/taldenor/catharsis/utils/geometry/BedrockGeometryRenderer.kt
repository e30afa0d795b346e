/*
 * Builds a map from bone name to the starting pose of each part in the vanilla armor model. It
 * bakes the armor mesh for each equipment slot and reads the initial pose of the named child
 * parts. The chest mesh supplies the body and both arms. The boots mesh supplies both foot
 * entries.
 */
package me.taldenor.catharsis.utils.geometry

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.PartPose
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.model.geom.builders.MeshDefinition
import net.minecraft.world.entity.EquipmentSlot

private const val DEBUG = false

private const val HEAD_BONE = "head"
private const val BODY_BONE = "body"
private const val RIGHT_ARM_BONE = "right_arm"
private const val LEFT_ARM_BONE = "left_arm"
private const val RIGHT_LEG_BONE = "right_leg"
private const val LEFT_LEG_BONE = "left_leg"
private const val RIGHT_FOOT_BONE = "right_foot"
private const val LEFT_FOOT_BONE = "left_foot"

/**
 * These are passed as the texture size when baking. Only the poses are read from the baked parts.
 */
private const val HUMANOID_TEXTURE_WIDTH = 64
private const val HUMANOID_TEXTURE_HEIGHT = 32

/**
 * Wraps the mesh in a 64x32 layer definition and bakes it into a ModelPart tree, so children can
 * be fetched by name.
 */
private fun MeshDefinition.bakeRoot(): ModelPart = LayerDefinition.create(this, HUMANOID_TEXTURE_WIDTH, HUMANOID_TEXTURE_HEIGHT).bakeRoot()

// Initial poses of the vanilla armor model parts, keyed by bone name
internal val NEUTRAL_POSES = run {
    val modelSet = HumanoidModel.createArmorMeshSet(CubeDeformation.NONE, CubeDeformation.NONE)
    val head = modelSet[EquipmentSlot.HEAD].bakeRoot()
    val body = modelSet[EquipmentSlot.CHEST].bakeRoot()
    val legs = modelSet[EquipmentSlot.LEGS].bakeRoot()
    val feet = modelSet[EquipmentSlot.FEET].bakeRoot()
    buildMap<String, PartPose> {
        put(HEAD_BONE, head.getChild("head").initialPose)
        put(BODY_BONE, body.getChild("body").initialPose)
        put(RIGHT_ARM_BONE, body.getChild("right_arm").initialPose)
        put(LEFT_ARM_BONE, body.getChild("left_arm").initialPose)
        put(RIGHT_LEG_BONE, legs.getChild("right_leg").initialPose)
        // The boots mesh reuses the leg part names. So the foot bones take the poses of the FEET
        // slot's "right_leg" and "left_leg" parts, not those of the LEGS slot.
        put(RIGHT_FOOT_BONE, feet.getChild("right_leg").initialPose)
        put(LEFT_LEG_BONE, legs.getChild("left_leg").initialPose)
        put(LEFT_FOOT_BONE, feet.getChild("left_leg").initialPose)
    }
}
