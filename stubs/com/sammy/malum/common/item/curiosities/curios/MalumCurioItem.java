// Stand-in for Malum's MalumCurioItem: the plain curio item.
package com.sammy.malum.common.item.curiosities.curios;

public class MalumCurioItem extends AbstractMalumCurioItem {
    public MalumCurioItem(Properties properties, MalumTrinketType type) {
        super(properties, type);
    }
}
