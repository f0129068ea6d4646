// Stand-in for Fabric API's living entity events.
package net.fabricmc.fabric.api.entity.event.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

object ServerLivingEntityEvents {
    /**
     * Unlike Fabric's event, this one has no invoker; Launcher.kill calls each listener itself.
     */
    val AFTER_DEATH = Event<AfterDeath>()

    fun interface AfterDeath {
        fun afterDeath(entity: LivingEntity, damageSource: DamageSource)
    }
}
