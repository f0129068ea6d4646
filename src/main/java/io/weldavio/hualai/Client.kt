/*
 * Client entry point whose startup hook does nothing.
 */
package io.weldavio.hualai

import net.fabricmc.api.ClientModInitializer

class Client : ClientModInitializer {
    override fun onInitializeClient() {
    }
}
