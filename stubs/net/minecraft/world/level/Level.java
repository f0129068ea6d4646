// Stand-in for Minecraft's Level, in Java so that isClientSide() also reads as a Kotlin property.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }
}
