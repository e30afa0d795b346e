/*
 * Checks three geometry helpers. NEUTRAL_POSES holds the armor meshes' eight bones, with each foot
 * at its leg's offset. DummyModelPart returns the same child object for a repeated name.
 * HumanoidPose.of copies a model's part values, so later changes to the model leave the pose as it
 * was.
 */
package me.taldenor.catharsis.utils.geometry

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.PartPose
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.LayerDefinition

class GeometryTest {
    @Test
    fun `the neutral poses are the armor meshes' eight bones, the feet from the boots`() {
        assertEquals(
            setOf("head", "body", "right_arm", "left_arm", "right_leg", "left_leg", "right_foot", "left_foot"),
            NEUTRAL_POSES.keys,
        )
        assertEquals(PartPose.offset(-5f, 2f, 0f), NEUTRAL_POSES["right_arm"])
        // The feet take the legs' offsets, 1.9 either side on x and 12 down on y, with the right
        // side negative just as the right arm sits at x = -5.
        assertEquals(PartPose.offset(-1.9f, 12f, 0f), NEUTRAL_POSES["right_foot"])
        assertEquals(PartPose.offset(1.9f, 12f, 0f), NEUTRAL_POSES["left_foot"])
    }

    @Test
    fun `a dummy part has any child, kept once made`() {
        val part = DummyModelPart()
        assertSame(part.getChild("a"), part.getChild("a"))
    }

    @Test
    fun `a humanoid pose is a snapshot of the model`() {
        val model = HumanoidModel<Any>(LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0f), 64, 64).bakeRoot())
        model.head.xRot = 0.5f
        val pose = HumanoidPose.of(model)
        model.head.xRot = 1f
        assertEquals(0.5f, pose.head.xRot())
        assertEquals(PartPose.offset(5f, 2f, 0f), pose.leftArm)
        assertEquals(PartPose.offset(1.9f, 12f, 0f), pose.leftLeg)
    }
}
