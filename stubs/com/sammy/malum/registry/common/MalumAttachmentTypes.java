// Stand-in for Malum's MalumAttachmentTypes: the soul ward and staff ability data carried by entities.
package com.sammy.malum.registry.common;

import com.sammy.malum.common.data.attachment.SoulWardData;
import com.sammy.malum.common.data.attachment.StaffAbilityData;

import net.neoforged.neoforge.attachment.AttachmentType;

public class MalumAttachmentTypes {
    public static final AttachmentType<SoulWardData> SOUL_WARD = AttachmentType.builder(SoulWardData::new).build();
    public static final AttachmentType<StaffAbilityData> STAFF_ABILITIES = AttachmentType.builder(StaffAbilityData::new).build();
}
