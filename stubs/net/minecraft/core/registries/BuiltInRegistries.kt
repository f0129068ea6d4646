// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.world.effect.MobEffect

object BuiltInRegistries {
    val MOB_EFFECT = Registry<MobEffect>()
}
