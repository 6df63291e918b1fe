// Stand-in for Malum's KeywordTooltipHandler: the keywords its tooltips explain, and the mods whose items get them.
package com.sammy.malum.core.handlers;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class KeywordTooltipHandler {
    public static final Set<String> ALLOWED_MODS = new HashSet<>(Set.of("malum"));
    public static final Map<String, TooltipKeyword> KEYWORDS = new LinkedHashMap<>();

    public static TooltipKeyword addKeyword(String keyword) {
        return KEYWORDS.computeIfAbsent(keyword, TooltipKeyword::new);
    }

    public static TooltipKeyword getKeyword(String keyword) {
        return KEYWORDS.get(keyword);
    }

    public static boolean isAllowed(String modId) {
        return ALLOWED_MODS.contains(modId);
    }

    public record TooltipKeyword(String keyword) {
    }
}
