// Stand-in for Minecraft's damage source: the entity behind a death, if any.
package net.minecraft.world.damagesource

import net.minecraft.world.entity.Entity

class DamageSource(val entity: Entity?)
