/*
 * A JsonCodec that registers an EventCollector built from the config's flag and name, unless given
 * the empty module.
 */
package json.model

import json.internal.EventCollector
import json.modules.EmptyModule

class ModuleBinding(
    config: ModuleConfig,
    module: ModuleRegistry,
) : JsonCodec(config, module) {
    init {
        if (module != EmptyModule.instance) {
            module.register(EventCollector(config.flag, config.name))
        }
    }
}
