/*
 * Captures a HumanoidModel's current pose by calling storePose on the root and on the head, body,
 * arm and leg parts. Each PartPose is kept in a read-only property. Reposing the model later
 * leaves a captured HumanoidPose unchanged.
 */
package me.taldenor.catharsis.utils.geometry

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.PartPose

class HumanoidPose(
    val root: PartPose,
    val head: PartPose,
    val body: PartPose,
    val rightArm: PartPose,
    val leftArm: PartPose,
    val rightLeg: PartPose,
    val leftLeg: PartPose,
) {
    companion object {
        @JvmStatic
        fun of(model: HumanoidModel<*>) = HumanoidPose(
            model.root().storePose(),
            model.head.storePose(),
            model.body.storePose(),
            model.rightArm.storePose(),
            model.leftArm.storePose(),
            model.rightLeg.storePose(),
            model.leftLeg.storePose(),
        )
    }
}
