// Stand-in for the game's CubeDeformation: how much cubes grow; cubes are not modelled, so it is not kept.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0);

    public CubeDeformation(float grow) {
    }
}
