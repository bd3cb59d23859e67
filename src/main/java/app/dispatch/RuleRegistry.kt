package app.dispatch

/**
 * The weights of a downloaded on-device rule model under the model's names. The constructor throws
 * when a weight the model needs is missing. (The Facebook SDK's com.facebook.appevents.ml.Model
 * holds the same, but its constructor and name mapping are private.)
 */
class RuleRegistry(weights: Map<String, FloatValues>) {

    val weights: Map<String, FloatValues> = HashMap(weights)

    init {
        for (name in REQUIRED_WEIGHTS) {
            requireNotNull(weights[name]) { "Missing model weight $name" }
        }
    }

    companion object {
        /**
         * The names the weights file uses for some weights, mapped to the model's names. A name
         * that is not a key keeps its own name.
         */
        @JvmField
        val keyMapping: Map<String, String?> = hashMapOf(
            "embedding.weight" to "embed.weight",
            "dense1.weight" to "fc1.weight",
            "dense2.weight" to "fc2.weight",
            "dense3.weight" to "fc3.weight",
            "dense1.bias" to "fc1.bias",
            "dense2.bias" to "fc2.bias",
            "dense3.bias" to "fc3.bias"
        )

        private val REQUIRED_WEIGHTS = listOf(
            "embed.weight",
            "convs.0.weight", "convs.1.weight", "convs.2.weight",
            "convs.0.bias", "convs.1.bias", "convs.2.bias",
            "fc1.weight", "fc2.weight", "fc1.bias", "fc2.bias"
        )
    }
}
