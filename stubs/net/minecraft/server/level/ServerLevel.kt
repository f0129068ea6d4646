// Stand-in for Minecraft's server level.
package net.minecraft.server.level

import net.minecraft.world.level.Level

class ServerLevel : Level(false)
