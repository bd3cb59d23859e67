/*
 * Groups error codes into three maps, each from an error code to an optional set of subcodes:
 * other, login-recoverable and transient errors. A shared instance is created lazily from a fixed
 * default grouping. parseItems turns the "items" array of a JSON object into one such map.
 */
package app.support

import org.json.JSONObject

class ErrorClassification(
    otherErrors: Map<Int, Set<Int>?>?,
    loginRecoverableErrors: Map<Int, Set<Int>?>?,
    transientErrors: Map<Int, Set<Int>?>?,
    versionSpecificOtherErrors: String?,
    versionSpecificLoginRecoverableErrors: String?,
    versionSpecificTransientError: String?
) {
    val otherErrors: Map<Int, Set<Int>?>?
    val loginRecoverableErrors: Map<Int, Set<Int>?>?
    val transientErrors: Map<Int, Set<Int>?>?

    companion object {
        // The instance is public and mutable, so it can be replaced directly;
        // getDefaultErrorClassification fills it only when it is null.
        var instance: ErrorClassification? = null

        // @Synchronized makes the null check and the assignment atomic, so concurrent first
        // callers all get the same instance.
        @Synchronized
        fun getDefaultErrorClassification(): ErrorClassification {
            if (instance == null) {
                instance = defaultErrorClassification
            }
            return instance as ErrorClassification
        }

        // The getter builds new maps on every read, so only the copy stored in instance is shared.
        // In the default, every listed code maps to null and otherErrors is null.
        val defaultErrorClassification: ErrorClassification
            get() {
                val loginRecoverableErrors =
                    hashMapOf<Int, Set<Int>?>(Pair(2, null), Pair(4, null), Pair(9, null), Pair(17, null), Pair(341, null))
                val transientErrors =
                    hashMapOf<Int, Set<Int>?>(Pair(102, null), Pair(190, null), Pair(412, null))
                return ErrorClassification(null, loginRecoverableErrors, transientErrors, null, null, null)
            }

        fun parseItems(data: JSONObject): HashMap<Int, Set<Int>?>? {
            val itemsArray = data.optJSONArray("items")
            // A missing or empty "items" array yields null rather than an empty map.
            if (itemsArray == null || itemsArray.length() == 0) {
                return null
            }
            val result = HashMap<Int, Set<Int>?>()
            for (index in 0 until itemsArray.length()) {
                val item = itemsArray.optJSONObject(index) ?: continue
                // optInt returns 0 when the code is missing or not numeric, and such items are
                // skipped, so 0 never becomes a key.
                val code = item.optInt("code")
                if (code == 0) {
                    continue
                }
                var subcodes: HashSet<Int>? = null
                val subcodesArray = item.optJSONArray("subcodes")
                // Zero subcodes are dropped. For example, {"code":190,"subcodes":[0,7]} stores 190
                // → {7}, while [0] alone stores an empty set and a missing array stores null.
                if (subcodesArray != null && subcodesArray.length() > 0) {
                    subcodes = HashSet()
                    for (subcodeIndex in 0 until subcodesArray.length()) {
                        val subcode = subcodesArray.optInt(subcodeIndex)
                        if (subcode != 0) {
                            subcodes.add(subcode)
                        }
                    }
                }
                // A repeated code overwrites the entry stored by its earlier item.
                result[code] = subcodes
            }
            return result
        }
    }

    init {
        this.otherErrors = otherErrors
        this.loginRecoverableErrors = loginRecoverableErrors
        this.transientErrors = transientErrors
    }
}
