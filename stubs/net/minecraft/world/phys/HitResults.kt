// Stand-in for Minecraft's hit results.
package net.minecraft.world.phys

class BlockHitResult

class EntityHitResult
