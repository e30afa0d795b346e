// Stand-in for the game's HumanoidModel: the six parts of a humanoid, and the meshes they are baked from.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ArmorModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class HumanoidModel<T> {
    private final ModelPart root;
    public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        head = root.getChild("head");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    public ModelPart root() {
        return root;
    }

    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        // The deformation is ignored and the parts get poses but no cubes, unlike the game, where
        // it grows every cube.
        return mesh(yOffset, "head", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    }

    // The deformations only size cubes, which are not modelled here.
    public static ArmorModelSet<MeshDefinition> createArmorMeshSet(CubeDeformation inner, CubeDeformation outer) {
        return new ArmorModelSet<>(
            mesh(0, "head"),
            mesh(0, "body", "right_arm", "left_arm"),
            mesh(0, "body", "right_leg", "left_leg"),
            mesh(0, "right_leg", "left_leg")
        );
    }

    private static MeshDefinition mesh(float yOffset, String... parts) {
        MeshDefinition mesh = new MeshDefinition();
        for (String part : parts) {
            mesh.getRoot().addOrReplaceChild(part, switch (part) {
                case "right_arm" -> PartPose.offset(-5, 2 + yOffset, 0);
                case "left_arm" -> PartPose.offset(5, 2 + yOffset, 0);
                case "right_leg" -> PartPose.offset(-1.9F, 12 + yOffset, 0);
                case "left_leg" -> PartPose.offset(1.9F, 12 + yOffset, 0);
                default -> PartPose.offset(0, yOffset, 0);
            });
        }
        return mesh;
    }
}
