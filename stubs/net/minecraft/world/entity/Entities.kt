// Stand-in for Minecraft's entities: health up to 20; of two effect instances, the stronger or longer stays.
package net.minecraft.world.entity

import net.minecraft.core.Holder
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance

open class Entity

open class LivingEntity : Entity() {
    var health = 20f
    val activeEffects = LinkedHashMap<Holder<MobEffect>, MobEffectInstance>()

    fun heal(amount: Float) {
        // Health is capped at a fixed 20, not the max health attribute that Minecraft uses.
        health = minOf(20f, health + amount)
    }

    fun getEffect(effect: Holder<MobEffect>) = activeEffects[effect]

    fun addEffect(instance: MobEffectInstance) {
        val current = activeEffects[instance.effect]
        if (current == null || instance.amplifier > current.amplifier ||
            instance.amplifier == current.amplifier && instance.duration > current.duration) {
            activeEffects[instance.effect] = instance
        }
    }
}
