/*
 * Defines a beneficial gold-colored status effect that raises the holder's movement speed while it
 * is active. The speed boost is declared once, in the constructor. The effect asks to run its tick
 * on every game tick, but each tick only hands off to the base implementation.
 */
package io.weldavio.hualaiFabric

import net.minecraft.resources.Identifier
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectCategory
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes

class HualaiEffect: MobEffect(MobEffectCategory.BENEFICIAL, 0xFFD700) {
    init {
        // ADD_MULTIPLIED_TOTAL scales the final speed by (1 + 1.0), so at amplifier 0 speed
        // doubles. For example, a base speed of 0.1 becomes 0.2.
        addAttributeModifier(
            Attributes.MOVEMENT_SPEED,
            Identifier.fromNamespaceAndPath("hualai", "overdrive"),
            1.0,
            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            )
    }
    /**
     * Returning true requests the tick on every tick, whatever the tick count or amplifier.
     */
    override fun shouldApplyEffectTickThisTick(tickCount: Int, amplification: Int): Boolean = true
    override fun applyEffectTick(serverLevel: ServerLevel, mob: LivingEntity, amplification: Int): Boolean {
        return super.applyEffectTick(serverLevel,mob,amplification)


    }
}
