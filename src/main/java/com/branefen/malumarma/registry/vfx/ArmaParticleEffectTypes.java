/*
 * Holds one shared instance of each of four particle effect types, each built from its own string
 * id. It also exposes an empty method that other code can call to force those instances into
 * existence.
 */
package com.branefen.malumarma.registry.vfx;

import com.branefen.malumarma.vfx.networked.ArcaneBoltImpactParticleEffect;
import com.branefen.malumarma.vfx.networked.CullingDelayedImpactParticleEffect;
import com.branefen.malumarma.vfx.networked.SpatialCarveEnterParticleEffect;
import com.branefen.malumarma.vfx.networked.SpatialCarveExitParticleEffect;

public class ArmaParticleEffectTypes {
    // 斩杀延迟冲击粒子效果
    public static final CullingDelayedImpactParticleEffect CULLING_IMPACT = 
            new CullingDelayedImpactParticleEffect("culling_impact");
    
    // 奥术之箭命中效果
    public static final ArcaneBoltImpactParticleEffect ARCANE_BOLT_IMPACT = 
            new ArcaneBoltImpactParticleEffect("arcane_bolt_impact");
    
    // 空间雕刻进入效果
    public static final SpatialCarveEnterParticleEffect SPATIAL_CARVE_ENTER = 
            new SpatialCarveEnterParticleEffect("spatial_carve_enter");
    
    // 空间雕刻离开效果
    public static final SpatialCarveExitParticleEffect SPATIAL_CARVE_EXIT = 
            new SpatialCarveExitParticleEffect("spatial_carve_exit");
    
    /**
     * Calling it loads the class, so all four constructors run at the caller's point in startup
     * rather than on first field access.
     */
    public static void init() {
        // 这个方法用于触发静态初始化
    }
}
