// Stand-in for the game's PartDefinition: the pose and children of a model part before baking.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(PartPose pose) {
        this.pose = pose;
    }

    public PartDefinition addOrReplaceChild(String name, PartPose pose) {
        PartDefinition child = new PartDefinition(pose);
        children.put(name, child);
        return child;
    }

    /**
     * Texture size goes unused here, while the game maps cube textures with it.
     */
    public ModelPart bake(int width, int height) {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(width, height)));
        ModelPart part = new ModelPart(List.of(), baked);
        part.setInitialPose(pose);
        part.loadPose(pose);
        return part;
    }
}
