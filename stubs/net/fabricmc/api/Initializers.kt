// Stand-in for Fabric Loader's entrypoint interfaces, which no registry serves here.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}

interface ClientModInitializer {
    fun onInitializeClient()
}
