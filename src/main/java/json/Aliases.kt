package json

// The JSON element and object of kotlinx-serialization under the names the bundled code uses.
typealias JsonNode = kotlinx.serialization.json.JsonElement
typealias JsonMap = kotlinx.serialization.json.JsonObject
