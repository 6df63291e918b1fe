// Stand-in for DataFixerUpper's JsonOps: names the JSON format; here every codec works on Gson's JsonElement.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
