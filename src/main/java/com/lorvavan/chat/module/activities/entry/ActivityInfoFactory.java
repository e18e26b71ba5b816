/*
 * Turns a server activity response into either the plain or the extended info object.
 */
package com.lorvavan.chat.module.activities.entry;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface ActivityInfoFactory {

    ExtendedActivityInfo createEntryInfo(VCProto.ActivityResponse response);

    ActivityInfo createInfo(VCProto.ActivityResponse response);

}
