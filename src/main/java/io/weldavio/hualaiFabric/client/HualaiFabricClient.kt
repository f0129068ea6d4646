/*
 * Client entry point whose hook is empty, so it adds no client-side behavior.
 */
package io.weldavio.hualaiFabric.client

import net.fabricmc.api.ClientModInitializer

class HualaiFabricClient : ClientModInitializer {
    override fun onInitializeClient() {}
}
